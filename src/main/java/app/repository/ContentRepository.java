/*
 * Loads content of a given type id into LiveData and exposes the type ids used for the disclaimer,
 * privacy and other content kinds. These ids are read from integer resources once, when the class
 * is initialised, so AppContext must be able to answer at that time; afterwards they never change.
 * The companion getters return the same values as the static getters.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;
import util.AppContext;

import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.startcollege.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ContentRepository extends BaseRepository {
    public static final Companion companion = new Companion(null);
    private static final int disclaimerTypeId = AppContext.getInteger(R.integer.terra_type_content_disclaimer);
    private static final int privacyTypeId = AppContext.getInteger(R.integer.terra_type_content_privacy);

    public static final int studyProgressDisclaimerTypeId = AppContext.getInteger(R.integer.terra_type_content_study_progress_disclaimer);
    public static final int attendanceDisclaimerTypeId = AppContext.getInteger(R.integer.terra_type_content_attendance_disclaimer);

    public final MutableLiveData<Resource<Content>> getContent(int contentType, boolean isManualRefresh) {
        // Each call gets its own LiveData, which loadInto fills, so separate callers don't share
        // loading state.
        MutableLiveData<Resource<Content>> liveData = new MutableLiveData<>();
        loadInto(getDispatcher().getContent(contentType), liveData, isManualRefresh);
        return liveData;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getDisclaimerTypeId() {
            return ContentRepository.getDisclaimerTypeId();
        }

        public final int getPrivacyTypeId() {
            return ContentRepository.getPrivacyTypeId();
        }
    }

    public static final int getDisclaimerTypeId() {
        return disclaimerTypeId;
    }

    public static final int getPrivacyTypeId() {
        return privacyTypeId;
    }
}
