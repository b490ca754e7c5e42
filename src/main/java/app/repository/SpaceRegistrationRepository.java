/*
 * Registers, lists, finds and deletes space registrations against one of two server API variants.
 * The variant is chosen once, in the constructor, by checking whether the stored API version is at
 * least "1.41.0". With the newer variant each call carries only the space id or a JSON body. With
 * the older one each call also carries a user id, built by hashing the stored student number
 * joined with the client token. Results reach callers through LiveData, except registerSpace,
 * which sends the request and discards the response.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;
import network.NetworkResponse;
import app.storage.SharedPreferencesLocalStorage;
import util.AppLogger;
import app.util.ClientInfo;
import app.util.Md5Hasher;
import app.util.VersionUtils;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;

import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class SpaceRegistrationRepository extends BaseRepository {
    private final SharedPreferencesLocalStorage storage;
    private final boolean useNewApi;

    public SpaceRegistrationRepository(SharedPreferencesLocalStorage storage) {
        this.storage = storage;
        // Fixed at construction, so a later change to the stored API version takes effect only in
        // a new repository instance.
        this.useNewApi = VersionUtils.isAtLeast(storage.getApiVersion(), "1.41.0");
    }

    private static final void ignoreRegisterResponse(NetworkResponse response) {
    }

    private static final void ignoreUnregisterResponse(NetworkResponse response) {
    }

    /**
     * Hashes studentNumber + clientToken joined without a separator. If the hash algorithm is
     * unavailable, it logs the error with this repository's tag and returns "", which is then sent
     * as the id.
     */
    private final String buildXUserId() {
        String studentNumber = this.storage.getStudentNumber();
        String clientToken = ClientInfo.getClientToken();
        try {
            return Md5Hasher.hash(studentNumber + clientToken);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logError(this.tag + "_getXUserId() studentNumber: " + studentNumber, new NoSuchAlgorithmException(e));
            return "";
        }
    }

    /**
     * Sends the request and ignores the outcome in both branches; use registerSpaceResult when the
     * caller needs the response.
     */
    public final void registerSpace(SpaceRegistration spaceRegistration) {
        if (this.useNewApi) {
            getDispatcher().registerSpace(String.valueOf(spaceRegistration.getSpace().getId())).enqueue(response -> ignoreRegisterResponse(response));
        } else {
            getDispatcher().registerSpaceForUser(buildXUserId(), String.valueOf(spaceRegistration.getSpace().getId())).enqueue(response -> ignoreUnregisterResponse(response));
        }
    }

    public final MutableLiveData<Resource<Void>> registerSpaceResult(SpaceRegistration spaceRegistration) {
        // Same request as registerSpace, but its result is delivered as a Resource in LiveData.
        return loadAsLiveData(this.useNewApi
                ? getDispatcher().registerSpace(String.valueOf(spaceRegistration.getSpace().getId()))
                : getDispatcher().registerSpaceForUser(buildXUserId(), String.valueOf(spaceRegistration.getSpace().getId())));
    }

    public final MutableLiveData<Resource<List<SpaceRegistration>>> getSpaceRegistrations(boolean isManualRefresh) {
        // The older variant lists only the registrations for the hashed user id.
        return this.loadAsLiveDataWithRefresh(this.useNewApi
                ? this.getDispatcher().getSpaceRegistrations()
                : this.getDispatcher().getSpaceRegistrationsForUser(this.buildXUserId()), isManualRefresh);
    }

    public final MutableLiveData<Resource<SpaceRegistration>> getSpaceRegistration(String url) {
        // The space id is the text after the last '/'. It goes into the body as a string under
        // "space_id".
        String spaceId = url.substring(url.lastIndexOf('/') + 1);
        JsonObject body = new JsonObject();
        body.addProperty("space_id", spaceId);
        return loadAsLiveData(useNewApi
                ? getDispatcher().findSpaceRegistration(body)
                : getDispatcher().findSpaceRegistrationForUser(buildXUserId(), body));
    }

    public final MutableLiveData<Resource<Void>> deleteSpaceRegistration(String url) {
        // Parsed the same way as in getSpaceRegistration; ".../spaces/42" yields "42", and a url
        // without '/' gives lastIndexOf -1, so the whole string is used.
        String spaceId = url.substring(url.lastIndexOf('/') + 1);
        return loadAsLiveData(useNewApi
                ? getDispatcher().deleteSpaceRegistration(spaceId)
                : getDispatcher().deleteSpaceRegistrationForUser(buildXUserId(), spaceId));
    }
}
