/*
 * Loads the student's study progress list, the exam program for one progress entry, and the study
 * progress disclaimer content. Each goes into LiveData through the shared helpers.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;

import java.util.List;

import resource.Resource;

public final class StudyProgressRepository extends ContentRepository {
    public final MutableLiveData<Resource<List<StudyProgress>>> getStudyProgress(boolean isManualRefresh) {
        final MutableLiveData<Resource<List<StudyProgress>>> observable = new MutableLiveData<>();
        this.loadInto(this.getApi().getStudyProgress(), observable, isManualRefresh);
        return observable;
    }

    public final MutableLiveData<Resource<StudyProgramWrapper>> getStudyProgram(StudyProgress studyProgress, boolean isManualRefresh) {
        final MutableLiveData<Resource<StudyProgramWrapper>> observable = new MutableLiveData<>();
        // The program request is keyed by the entry's exam program, so studyProgress must not be
        // null.
        this.loadInto(this.getApi().getStudyProgram(studyProgress.getExamProgram()), observable, isManualRefresh);
        return observable;
    }

    public final MutableLiveData<Resource<Content>> getContent(boolean forceRefresh) {
        // Uses the shared content lookup with the study progress disclaimer type id.
        return this.getContent(ContentRepository.studyProgressDisclaimerTypeId, forceRefresh);
    }
}
