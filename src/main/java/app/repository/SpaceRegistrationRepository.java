package app.repository;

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

/**
 * Each call picks an endpoint by API version. From 1.41.0 no user id is sent; older servers get an
 * X-User-Id header value built from the student number.
 */
public final class SpaceRegistrationRepository extends BaseRepository {
    private final SharedPreferencesLocalStorage storage;
    private final boolean useNewApi;

    public SpaceRegistrationRepository(SharedPreferencesLocalStorage sharedPreferencesLocalStorageKt) {
        this.storage = sharedPreferencesLocalStorageKt;
        // The version is read once here, so a later change to the stored API version does not
        // affect an existing instance.
        this.useNewApi = VersionUtils.isAtLeast(sharedPreferencesLocalStorageKt.getApiVersion(), "1.41.0");
    }

    private static final void ignoreRegisterResponse(NetworkResponse response) {
    }

    private static final void ignoreUnregisterResponse(NetworkResponse response) {
    }

    /**
     * MD5 of student number followed by client token. If MD5 is unavailable the error is logged
     * and an empty string is returned, so the request is still sent.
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
     * The response is ignored on both branches, so the caller gets no result or error.
     */
    public final void registerSpace(SpaceRegistration spaceRegistration) {
        if (this.useNewApi) {
            getDispatcher().registerSpace(String.valueOf(spaceRegistration.getSpace().getId())).enqueue(response -> ignoreRegisterResponse(response));
        } else {
            getDispatcher().registerSpaceForUser(buildXUserId(), String.valueOf(spaceRegistration.getSpace().getId())).enqueue(response -> ignoreUnregisterResponse(response));
        }
    }

    public final androidx.lifecycle.MutableLiveData<Resource<Void>> registerSpaceResult(SpaceRegistration spaceRegistration) {
        androidx.lifecycle.MutableLiveData<Resource<Void>> loadAsLiveData = loadAsLiveData(this.useNewApi
                ? getDispatcher().registerSpace(String.valueOf(spaceRegistration.getSpace().getId()))
                : getDispatcher().registerSpaceForUser(buildXUserId(), String.valueOf(spaceRegistration.getSpace().getId())));
        return loadAsLiveData;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<List<SpaceRegistration>>> getSpaceRegistrations(boolean isManualRefresh) {
        androidx.lifecycle.MutableLiveData<Resource<List<SpaceRegistration>>> loadAsLiveDataWithRefresh = this.loadAsLiveDataWithRefresh(this.useNewApi
                ? this.getDispatcher().getSpaceRegistrations()
                : this.getDispatcher().getSpaceRegistrationsForUser(this.buildXUserId()), isManualRefresh);
        return loadAsLiveDataWithRefresh;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<SpaceRegistration>> getSpaceRegistration(String url) {
        // The space id is the text after the '/' position returned by lastIndexOf. It goes into the body
        // as a string under "space_id".
        String substring = url.substring(url.lastIndexOf('/') + 1);
        JsonObject body = new JsonObject();
        body.addProperty("space_id", substring);
        androidx.lifecycle.MutableLiveData<Resource<SpaceRegistration>> loadAsLiveData = loadAsLiveData(useNewApi
                ? getDispatcher().findSpaceRegistration(body)
                : getDispatcher().findSpaceRegistrationForUser(buildXUserId(), body));
        return loadAsLiveData;
    }

    public final androidx.lifecycle.MutableLiveData<Resource<Void>> deleteSpaceRegistration(String url) {
        String substring = url.substring(url.lastIndexOf('/') + 1);
        androidx.lifecycle.MutableLiveData<Resource<Void>> loadAsLiveData = loadAsLiveData(useNewApi
                ? getDispatcher().deleteSpaceRegistration(substring)
                : getDispatcher().deleteSpaceRegistrationForUser(buildXUserId(), substring));
        return loadAsLiveData;
    }
}
