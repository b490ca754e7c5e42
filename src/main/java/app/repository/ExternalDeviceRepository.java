/*
 * Manages the user's external device logins through the API: creating a login for a named device,
 * and listing, renaming and deleting devices. It can also clear the device list call's cache. Each
 * method except the reset returns a new LiveData that the base helpers set to loading and then
 * fill with the response.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;

import java.util.ArrayList;

import resource.Resource;

public final class ExternalDeviceRepository extends BaseRepository {
    /**
     * Sends a JSON body with only the name property. Creation never forces a refresh, because
     * fetchInto passes false.
     */
    public final MutableLiveData<Resource<ExternalDeviceLoginDetails>> getExternalDeviceLogin(String name) {
        final MutableLiveData<Resource<ExternalDeviceLoginDetails>> observable = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        fetchInto(this.getApi().createExternalDeviceLogin(jsonObject), observable);
        return observable;
    }


    public final MutableLiveData<Resource<Void>> deleteExternalDevice(int id) {
        final MutableLiveData<Resource<Void>> observable = new MutableLiveData<>();
        fetchInto(this.getApi().deleteExternalDevice(id), observable);
        return observable;
    }

    public final MutableLiveData<Resource<ArrayList<ExternalDevice>>> getExternalDevices(boolean forceRefresh) {
        final MutableLiveData<Resource<ArrayList<ExternalDevice>>> observable = new MutableLiveData<>();
        // Only the list read honours the caller's forceRefresh flag; create, rename and delete all
        // go through fetchInto.
        loadInto(this.getApi().getExternalDevices(), observable, forceRefresh);
        return observable;
    }

    public final MutableLiveData<Resource<Void>> renameExternalDevice(int id, String name) {
        final MutableLiveData<Resource<Void>> observable = new MutableLiveData<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        fetchInto(this.getApi().renameExternalDevice(id, jsonObject), observable);
        return observable;
    }

    /**
     * Calls clearCache on the list call and sends no request, so there is nothing to observe.
     */
    public final void resetExternalDevices() {
        this.getApi().getExternalDevices().clearCache();
    }
}
