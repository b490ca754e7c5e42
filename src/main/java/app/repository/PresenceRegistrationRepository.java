/*
 * Checks for a stored beacon id and registers or unregisters presence with the server.
 * Registration sends a JSON object that holds the object id and a type of "event" or "room". Both
 * server calls pass their result to fetchInto through a freshly created LiveData.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId;

import app.storage.SharedPreferencesLocalStorage;

import resource.Resource;

public final class PresenceRegistrationRepository extends BaseRepository {

    public boolean hasBeaconId() {
        CharSequence beaconId = SharedPreferencesLocalStorage.getInstance().getBeaconId();
        // A null stored id and an empty stored id both count as having no beacon id.
        return !(beaconId == null || beaconId.length() == 0);
    }

    public MutableLiveData<Resource<BeaconId>> fetchBeaconId(String presenceRegistrationId, boolean isEvent) {
        MutableLiveData<Resource<BeaconId>> data = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("object_id", presenceRegistrationId);
        // Any false isEvent yields "room"; no other type value is ever sent.
        String type = isEvent ? "event" : "room";
        jsonObject.addProperty("type", type);
        fetchInto(getApi().registerPresence(jsonObject), data);
        return data;
    }

    public MutableLiveData<Resource<Void>> unregisterPresence(String presenceRegistrationId) {
        MutableLiveData<Resource<Void>> data = new MutableLiveData<>();
        // The id is passed to the API as it is, without a JSON wrapper, unlike registration.
        fetchInto(getApi().unregisterPresence(presenceRegistrationId), data);
        return data;
    }
}
