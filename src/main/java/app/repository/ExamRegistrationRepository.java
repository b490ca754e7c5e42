/*
 * Fetches exam registrations and registration groups filtered by a type, and registers or
 * unregisters a single exam. ALL and REGISTERED both send the "my_reg" filter, and NOT_REGISTERED
 * sends "within_registration_period". The list methods pass their call to loadInto along with a
 * refresh flag. Register and unregister post a one-element JSON array that holds the exam id, and
 * they pass the result to fetchInto.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationGroup;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import resource.Resource;

import call.NetworkCall;

public final class ExamRegistrationRepository extends BaseRepository {

    public enum ExamRegistrationType {
        ALL,
        REGISTERED,
        NOT_REGISTERED
    }

    private NetworkCall<List<ExamRegistration>> fetchExamRegistrations(ExamRegistrationType type) {
        // ALL falls through to REGISTERED, so those two types request the same list. A null type
        // throws a NullPointerException at the switch.
        switch (type) {
            case ALL:
            case REGISTERED:
                return getApi().getExamRegistrations("my_reg");
            case NOT_REGISTERED:
                return getApi().getExamRegistrations("within_registration_period");
            // Cannot be reached with the three current constants; a constant added later without
            // its own case throws here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private NetworkCall<List<ExamRegistrationGroup>> fetchExamRegistrationGroups(ExamRegistrationType type) {
        // Uses the same type-to-filter mapping as fetchExamRegistrations, so the groups and the
        // plain registrations for one type always share a filter.
        switch (type) {
            case ALL:
            case REGISTERED:
                return getApi().getExamRegistrationGroups("my_reg");
            case NOT_REGISTERED:
                return getApi().getExamRegistrationGroups("within_registration_period");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public MutableLiveData<Resource<List<ExamRegistration>>> getExamRegistrations(ExamRegistrationType examRegistrationType, boolean isManualRefresh) {
        MutableLiveData<Resource<List<ExamRegistration>>> data = new MutableLiveData<>();
        // A new LiveData is created on every call, so each caller observes only its own request.
        loadInto(fetchExamRegistrations(examRegistrationType), data, isManualRefresh);
        return data;
    }

    public MutableLiveData<Resource<List<ExamRegistrationGroup>>> getExamRegistrationGroups(ExamRegistrationType examRegistrationType, boolean isManualRefresh) {
        MutableLiveData<Resource<List<ExamRegistrationGroup>>> data = new MutableLiveData<>();
        loadInto(fetchExamRegistrationGroups(examRegistrationType), data, isManualRefresh);
        return data;
    }

    /**
     * Builds the body [{"id": id}], the shape both register and unregister send, for example
     * [{"id":"42"}] for the id "42".
     */
    private JsonArray buildIdRequest(String id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        return jsonArray;
    }

    public MutableLiveData<Resource<Void>> unregister(ExamRegistration examRegistration) {
        MutableLiveData<Resource<Void>> data = new MutableLiveData<>();
        fetchInto(getApi().unregisterExam(buildIdRequest(examRegistration.getId())), data);
        return data;
    }

    public MutableLiveData<Resource<Void>> register(ExamRegistration examRegistration) {
        MutableLiveData<Resource<Void>> data = new MutableLiveData<>();
        fetchInto(getApi().registerExam(buildIdRequest(examRegistration.getId())), data);
        return data;
    }

    public void prefetchRegistrations() {
        // Always prefetches the ALL list, which uses the same "my_reg" filter as REGISTERED, and
        // discards the response.
        fetchExamRegistrations(ExamRegistrationType.ALL).request(response -> { });
    }
}
