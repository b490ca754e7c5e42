/*
 * Manages timetable subscriptions over the API and keeps timetable preferences in local storage.
 * Fetching the subscription list and removing a subscription both use enqueue with a callback, and
 * the list posts a loading state before the response arrives. Adding or updating a subscription
 * builds a JSON body with "timetable_id" and, where present, a "timetable_options" array of option
 * ids. The preference methods read and write the setup flag, the display type and the selected
 * timetable id directly in the injected storage.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;

import app.storage.SharedPreferencesLocalStorage;

import service.ApiService;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import network.NetworkResponse;

/**
 * Repository for managing subscription data and timetable preferences.
 */
public final class SubscriptionRepository extends BaseRepository {

    /**
     * The storage read and written by all preference methods; it is fixed at construction.
     */
    private final SharedPreferencesLocalStorage sharedPreferences;

    /**
     * @param sharedPreferences Local storage for subscription preferences.
     */
    public SubscriptionRepository(SharedPreferencesLocalStorage sharedPreferences) {
        super();
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Converts the raw response into a Resource and sets it with setValue, which LiveData allows
     * only on the main thread.
     */
    private static void postResponse(MutableLiveData<Resource<ArrayList<Subscription>>> data, NetworkResponse networkResponse) {
        data.setValue(Resource.Companion.fromResponse(networkResponse));
    }

    /**
     * Passes the response to the caller's callback unchanged.
     */
    private static void deliverResponse(ResponseCallback<Void> callback, NetworkResponse response) {
        callback.onResponse(response);
    }

    /**
     * Fetches and holds response in a LiveData object.
     */
    public MutableLiveData<Resource<ArrayList<Subscription>>> getSubscriptionList() {
        MutableLiveData<Resource<ArrayList<Subscription>>> data = new MutableLiveData<>();
        // Observers see the loading state first, and the enqueued response replaces it when the
        // call completes.
        data.setValue(Resource.Companion.loading());
        getApi().getSubscriptions().enqueue(response -> postResponse(data, response));
        return data;
    }

    public MutableLiveData<Resource<ArrayList<SearchResult>>> searchTimetables(String type, String searchQuery, int searchLimit) {
        return loadAsLiveData(getApi().searchTimetables(type, searchQuery, searchLimit));
    }

    public MutableLiveData<Resource<Void>> addTimetable(SearchResult searchResult, List<TimetableOption> enabledTimetableOptions) {
        MutableLiveData<Resource<Void>> data = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timetable_id", searchResult.getId());
        // With null options the body carries only "timetable_id" and no "timetable_options" key,
        // while an empty list still sends an empty array.
        if (enabledTimetableOptions != null) {
            JsonArray jsonArray = new JsonArray();
            for (TimetableOption option : enabledTimetableOptions) {
                // Only option ids are sent, in list order, so two options give a two-element array
                // of their ids.
                jsonArray.add(option.getId());
            }
            jsonObject.add("timetable_options", jsonArray);
        }
        fetchInto(getApi().updateSubscription(jsonObject), data);
        return data;
    }

    public MutableLiveData<Resource<ArrayList<TimetableOption>>> getTimetableOptions(String timetableSubscriptionId) {
        MutableLiveData<Resource<ArrayList<TimetableOption>>> data = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        // The subscription id goes under the same "timetable_id" key that the update body uses.
        jsonObject.addProperty("timetable_id", timetableSubscriptionId);
        fetchInto(getApi().getTimetableOptions(jsonObject), data);
        return data;
    }

    public MutableLiveData<Resource<ArrayList<TimetableWizardItem>>> getWizardItems(String selectedWizardOption) {
        MutableLiveData<Resource<ArrayList<TimetableWizardItem>>> data = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("query", selectedWizardOption);
        fetchInto(getApi().getWizardItems(jsonObject), data);
        return data;
    }

    /**
     * Removes a timetable subscription from the list of timetables.
     */
    public void removeTimetable(Subscription subscription, ResponseCallback<Void> callback) {
        // The result reaches the callback instead of a LiveData, so the caller decides what
        // happens after removal.
        getApi().deleteSubscription(subscription.getId()).enqueue(response -> deliverResponse(callback, response));
    }

    public MutableLiveData<Resource<Void>> updateTimetableOptions(Subscription childSubscription, Subscription parentSubscription, boolean isSubscriptionEnabled) {
        // The child is wrapped as a TimetableOption built from its id and name, and is then added
        // to or removed from the parent's enabled options. The list that the parent returns is
        // what gets sent.
        List<TimetableOption> enabledTimetables = isSubscriptionEnabled
                ? parentSubscription.addEnabledTimetableOption(new TimetableOption(childSubscription.getId(), childSubscription.getName()))
                : parentSubscription.removeEnabledTimetableOption(new TimetableOption(childSubscription.getId(), childSubscription.getName()));

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timetable_id", parentSubscription.getId());
        JsonArray jsonArray = new JsonArray();
        // Unlike addTimetable, the array is always present, so removing the last option sends an
        // empty array.
        for (TimetableOption option : enabledTimetables) {
            jsonArray.add(option.getId());
        }
        jsonObject.add("timetable_options", jsonArray);
        return loadAsLiveData(getApi().updateSubscription(jsonObject));
    }

    public MutableLiveData<Resource<Void>> setSubscriptionEnabled(Subscription childSubscription, Subscription parentSubscription, boolean isSubscriptionEnabled) {
        // The enabled flag is sent as 1 for enabled and 0 for disabled, alongside the parent and
        // child ids.
        return loadAsLiveData(
            getApi().setSubscriptionEnabled(
                parentSubscription.getId(),
                childSubscription.getId(), isSubscriptionEnabled ? 1 : 0
            )
        );
    }

    // Sharedpreference functionality
    public boolean hasCompletedSetup() {
        return sharedPreferences.isSetupCompleted();
    }

    public CalendarDisplayType getDisplayType() {
        return sharedPreferences.loadDisplayType();
    }

    public boolean isDifferentTimetable(int timetableId) {
        // Returns true for any id other than the one currently stored.
        return timetableId != sharedPreferences.getSelectedTimetable();
    }

    public void refreshSubscriptions() {
        // Sends the event-list request with empty range values and passes no callback to enqueue,
        // so no result is handled here.
        ApiService.DefaultImpls.getTimetableEventList$default(getApi(), "", "", null, null, 12, null).enqueue();
    }

    public void setSelectedTimetable(int timetableId) {
        sharedPreferences.saveSelectedTimetable(timetableId);
    }

    public void setDisplayType(CalendarDisplayType displayType) {
        // A null display type is ignored and the stored one is kept.
        if (displayType != null) {
            sharedPreferences.saveDisplayType(displayType);
        }
    }

    public void setCompletedSetup(boolean isTimetableSetupFinished) {
        sharedPreferences.saveSetupCompleted(isTimetableSetupFinished);
    }
}
