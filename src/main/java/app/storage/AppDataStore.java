/*
 * Keeps one survey list in memory for the whole process, reached through getInstance. setSurveys
 * stores the caller's list itself, not a copy, and getSurveys returns that same list. clear swaps
 * in a new empty list.
 */
package app.storage;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import java.util.ArrayList;
import java.util.List;

/**
 * App data kept in memory: the known surveys.
 */
public final class AppDataStore {
    private static final AppDataStore instance = new AppDataStore();
    private List<Survey> surveys = new ArrayList<>();

    public static AppDataStore getInstance() {
        return instance;
    }

    public List<Survey> getSurveys() {
        return surveys;
    }

    public void setSurveys(List<Survey> surveys) {
        this.surveys = surveys;
    }

    public void clear() {
        surveys = new ArrayList<>();
    }
}
