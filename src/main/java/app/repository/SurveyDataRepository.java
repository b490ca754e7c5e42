package app.repository;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import java.util.ArrayList;
import java.util.List;

/**
 * The surveys on the back end.
 */
public final class SurveyDataRepository extends BaseRepository {
    public interface SurveysCallback {
        void onSurveys(List<Survey> surveys);
    }

    /**
     * Answers only when the back end sent surveys; the list is a modifiable copy.
     */
    public void getSurveys(SurveysCallback callback) {
        getApi().getSurveys().enqueue(response -> {
            if (response.getData() != null) {
                callback.onSurveys(new ArrayList<>(response.getData()));
            }
        });
    }
}
