/*
 * Declares the dispatcher endpoints as Retrofit methods that return NetworkCall. The space calls
 * come in pairs: each plain method has a ForUser twin with the same verb and path that adds the
 * user id as an X-User-Id header.
 */
package service;

import call.NetworkCall;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration;
import com.velsazo.mijnstucommapp.models.content.Content;
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage;
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The dispatcher part of the back end: content, feature highlights, status messages and space
 * registrations. Servers older than API 1.41.0 need the user in an X-User-Id header.
 */
public interface DispatcherApi {
    /**
     * The content type is an int filled into the path.
     */
    @GET("content/{type}")
    NetworkCall<Content> getContent(@Path("type") int type);

    @GET("features")
    NetworkCall<List<FeatureHighlight>> getFeatureHighlights();

    @GET("status-messages/{id}")
    NetworkCall<StatusMessage> getStatusMessage(@Path("id") int id);

    @POST("spaces/{spaceId}/registration")
    NetworkCall<Void> registerSpace(@Path("spaceId") String spaceId);

    /**
     * Retrofit leaves out a header whose value is null, so a null userId sends the same request as
     * registerSpace.
     */
    @POST("spaces/{spaceId}/registration")
    NetworkCall<Void> registerSpaceForUser(@Header("X-User-Id") String userId, @Path("spaceId") String spaceId);

    @DELETE("spaces/{spaceId}/registration")
    NetworkCall<Void> deleteSpaceRegistration(@Path("spaceId") String spaceId);

    @DELETE("spaces/{spaceId}/registration")
    NetworkCall<Void> deleteSpaceRegistrationForUser(@Header("X-User-Id") String userId, @Path("spaceId") String spaceId);

    @GET("spaces/registrations")
    NetworkCall<List<SpaceRegistration>> getSpaceRegistrations();

    @GET("spaces/registrations")
    NetworkCall<List<SpaceRegistration>> getSpaceRegistrationsForUser(@Header("X-User-Id") String userId);

    /**
     * Lookup is a POST whose JSON body holds the criteria, and it answers with a single
     * registration, not a list.
     */
    @POST("spaces/registrations/find")
    NetworkCall<SpaceRegistration> findSpaceRegistration(@Body JsonObject body);

    @POST("spaces/registrations/find")
    NetworkCall<SpaceRegistration> findSpaceRegistrationForUser(@Header("X-User-Id") String userId, @Body JsonObject body);
}
