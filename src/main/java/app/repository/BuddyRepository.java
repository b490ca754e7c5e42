/*
 * Serves buddy data to callers by wrapping the inherited network service and a shared-preferences
 * store. Lists, the user's own buddy, deletions and descriptions go through base-class loaders
 * that return LiveData. Profiles are created or updated as multipart requests, and the result goes
 * back through a callback. storeBuddy caches the chosen buddy's id and image URL locally.
 * clearMissingBuddy resets the cached id to -1 when the server list no longer holds it, and -1 is
 * treated as "no buddy stored".
 */
package app.repository;

import androidx.lifecycle.LiveData;

import resource.Resource;
import app.network.NetworkCallback;
import network.NetworkResponse;
import app.storage.SharedPreferencesLocalStorage;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfileRequest;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import kotlinx.coroutines.flow.Flow;

public final class BuddyRepository extends BaseNetworkRepository {
    public static final Companion companion = new Companion(null);

    private final SharedPreferencesLocalStorage storage;

    public BuddyRepository(SharedPreferencesLocalStorage storage) {
        this.storage = storage;
    }

    /**
     * isManualRefresh is handed straight to the base loader, which decides what a manual refresh
     * changes.
     */
    public final LiveData<Resource<List<Buddy>>> fetchBuddies(boolean isManualRefresh) {
        return loadAsLiveDataWithRefresh(getService().getBuddies(), isManualRefresh);
    }

    public final LiveData<Resource<Buddy>> fetchFilledBuddyInfo() {
        return loadAsLiveData(getService().getMyBuddy());
    }

    /**
     * Passes the raw response to the callback unchanged; updateProfile uses it as the enqueue
     * handler.
     */
    private static final void deliverResponse(ResponseCallback callback, NetworkResponse networkResponse) {
        callback.onResponse(networkResponse);
    }

    /**
     * isExistingProfile picks the update or the create endpoint, and only update receives
     * imageUrlPart. Each text field becomes a text/plain part, while the attachment file, if any,
     * is sent as form field "image" typed multipart/form-data.
     */
    public final void updateProfile(BuddyProfileRequest buddyProfileRequest, boolean isExistingProfile, ResponseCallback<BuddyProfile> callback) {
        MultipartBody.Part imagePart;
        MediaType textType = MediaType.Companion.get("text/plain");
        MediaType multipartType = MediaType.Companion.get("multipart/form-data");
        RequestBody.Companion requestBodyFactory = RequestBody.Companion;
        RequestBody namePart = requestBodyFactory.create(buddyProfileRequest.getName(), textType);
        RequestBody emailPart = requestBodyFactory.create(buddyProfileRequest.getEmail(), textType);
        RequestBody telephonePart = requestBodyFactory.create(buddyProfileRequest.getTelephone(), textType);
        RequestBody educationPart = requestBodyFactory.create(buddyProfileRequest.getEducation(), textType);
        RequestBody hobbiesPart = requestBodyFactory.create(buddyProfileRequest.getHobbies(), textType);
        RequestBody commentsPart = requestBodyFactory.create(buddyProfileRequest.getComments(), textType);
        // Null when the request has no image URL, so update is then called with a null part.
        RequestBody imageUrlPart = buddyProfileRequest.getImageUrl() != null ? requestBodyFactory.create(buddyProfileRequest.getImageUrl(), textType) : null;
        // A file part is built only when the attachment path is non-null and not blank.
        // Otherwise imagePart stays null and no image is uploaded.
        if (buddyProfileRequest.getAttachment() != null && !StringsKt.isBlank(buddyProfileRequest.getAttachment())) {
            File file = new File(buddyProfileRequest.getAttachment());
            // The part's file name is the last path segment, e.g. "/data/pic.jpg" is sent as
            // "pic.jpg".
            imagePart = MultipartBody.Part.Companion.createFormData("image", file.getName(), requestBodyFactory.create(file, multipartType));
        } else {
            imagePart = null;
        }
        (isExistingProfile
                ? getService().updateBuddyProfile(namePart, emailPart, telephonePart, educationPart, hobbiesPart, commentsPart, imageUrlPart, imagePart)
                : getService().createBuddyProfile(namePart, emailPart, telephonePart, educationPart, hobbiesPart, commentsPart, imagePart))
                .enqueue(networkResponse -> deliverResponse(callback, networkResponse));
    }

    public final LiveData<Resource<Void>> removeBuddy(int buddyId) {
        // The server identifies the buddy to delete from a JSON body such as {"id": 7}.
        JsonObject body = new JsonObject();
        body.addProperty("id", buddyId);
        return loadAsLiveData(getService().deleteBuddy(body));
    }

    /**
     * Returns true only when it reset the stored id. Stored 5 with list [3, 4] saves -1 and
     * returns true; list [5], a null list or a stored -1 change nothing and return false.
     */
    public final boolean clearMissingBuddy(List<Integer> list) {
        int storedBuddyId = storage.getBuddyId();
        if (storedBuddyId == -1 || list == null || list.contains(storedBuddyId)) {
            return false;
        }
        saveBuddyId(-1);
        return true;
    }

    public final LiveData<Resource<Void>> setBuddyDescription(int buddyId, String description) {
        // Sent as {"id": buddyId, "description": description}.
        JsonObject body = new JsonObject();
        body.addProperty("id", buddyId);
        body.addProperty("description", description);
        return loadAsLiveData(getService().sendBuddyDescription(body));
    }

    private final void saveBuddyId(int buddyId) {
        storage.setBuddyId(buddyId);
    }

    private final void saveBuddyImageUrl(String imageUrl) {
        storage.setBuddyImageUrl(imageUrl);
    }

    public final boolean isBuddyStored() {
        return storage.isBuddyStored();
    }

    public final void clearBuddyState() {
        storage.clearBuddyState();
    }

    public final String getStoredImageUrl() {
        return storage.getBuddyImageUrl();
    }

    public final void clearBuddyData() {
        storage.clearBuddyData();
    }

    /**
     * A null profile image URL is stored as "", so the store always receives a string.
     */
    public final void storeBuddy(Buddy buddy) {
        saveBuddyId(buddy.getId());
        String url = buddy.getProfile().getImageUrl();
        if (url == null) {
            url = "";
        }
        saveBuddyImageUrl(url);
    }

    public final void fetchBuddyProfile(NetworkCallback<BuddyProfile> networkCallback) {
        getService().getBuddyProfile().enqueue(networkCallback);
    }

    public final Object fetchBuddyProfileFlow(Continuation<? super Flow<Resource<BuddyProfile>>> continuation) {
        // A suspending call that returns its Flow through the continuation; mask 2 gives the
        // second parameter, the boolean, its declared default.
        return BaseNetworkRepository.loadAsFlow$default(this, getService().getBuddyProfile(), false, continuation, 2, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
