/*
 * Declares the back end's REST endpoints as Retrofit methods, each returning a NetworkCall made by
 * the NetworkCallAdapterFactory that ServiceLocator registers. Paths are relative to that Retrofit
 * instance's base URL, and request bodies and answers are converted by Gson. Void marks calls
 * whose answer carries no data. Methods take their inputs as query strings, path segments, JSON
 * bodies or multipart parts. DefaultImpls lets callers leave the four optional timetable
 * parameters at their null defaults.
 */
package service;

import call.NetworkCall;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.buddy.Buddy;
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile;
import com.velsazo.mijnstucommapp.models.contacts.Contact;
import com.velsazo.mijnstucommapp.models.event.Event;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistration;
import com.velsazo.mijnstucommapp.models.examregistration.ExamRegistrationGroup;
import com.velsazo.mijnstucommapp.models.external.ExternalDevice;
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails;
import com.velsazo.mijnstucommapp.models.jobs.contact_me.JobContactInfo;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;
import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgramWrapper;
import com.velsazo.mijnstucommapp.models.studyprogress.StudyProgress;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;
import com.velsazo.mijnstucommapp.models.user.LibraryCards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The school's REST back end. Dates in the timetable ranges are epoch millis, except the dashboard's
 * upper bound, which is in epoch seconds.
 */
public interface ApiService {
    /**
     * The date is passed through as a plain string, with no formatting here.
     */
    @GET("absence")
    NetworkCall<List<AbsenceReport>> getAbsenceReport(@Query("date") String date);

    /**
     * Answers Void, so success shows only through the outcome of the NetworkCall.
     */
    @POST("absence")
    NetworkCall<Void> postAbsence(@Body JsonObject body);

    @GET("attendance")
    NetworkCall<Attendance> getAttendance();

    @GET("buddies")
    NetworkCall<List<Buddy>> getBuddies();

    @GET("buddies/mine")
    NetworkCall<Buddy> getMyBuddy();

    /**
     * Each text field is its own named multipart part. The image part has no name in its
     * annotation because a MultipartBody.Part sets its own name, as Retrofit requires.
     */
    @Multipart
    @POST("buddy/profile")
    NetworkCall<BuddyProfile> createBuddyProfile(@Part("name") RequestBody name, @Part("email") RequestBody email,
                                                 @Part("telephone") RequestBody telephone, @Part("education") RequestBody education,
                                                 @Part("hobbies") RequestBody hobbies, @Part("comments") RequestBody comments,
                                                 @Part MultipartBody.Part image);

    /**
     * Takes the same parts as createBuddyProfile plus image_url, and is sent with PUT.
     */
    @Multipart
    @PUT("buddy/profile")
    NetworkCall<BuddyProfile> updateBuddyProfile(@Part("name") RequestBody name, @Part("email") RequestBody email,
                                                 @Part("telephone") RequestBody telephone, @Part("education") RequestBody education,
                                                 @Part("hobbies") RequestBody hobbies, @Part("comments") RequestBody comments,
                                                 @Part("image_url") RequestBody imageUrl, @Part MultipartBody.Part image);

    @GET("buddy/profile")
    NetworkCall<BuddyProfile> getBuddyProfile();

    /**
     * Removal is a POST to buddies/remove with a JSON body, not a DELETE.
     */
    @POST("buddies/remove")
    NetworkCall<Void> deleteBuddy(@Body JsonObject body);

    @POST("buddies/description")
    NetworkCall<Void> sendBuddyDescription(@Body JsonObject body);

    @GET("contacts")
    NetworkCall<List<Contact>> getContacts();

    @GET("enrollment/progress")
    NetworkCall<List<EnrollmentProgress>> getEnrollmentProgress();

    /**
     * Pages by offset and limit; both are always sent because int parameters cannot be null.
     */
    @GET("news")
    NetworkCall<List<News>> getNews(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Answers with a map from a string key to that key's events, unlike the list answers of the
     * two endpoints below.
     */
    @GET("timetable/days")
    NetworkCall<Map<String, List<TimetableEvent>>> getTimetableEvents(@Query("start") String start, @Query("end") String end);

    /**
     * Retrofit drops a query parameter whose value is null, so null for limit or upcoming leaves
     * it out of the URL; for example getTimetableEvents(s, e, null, true) sends only start, end
     * and upcoming.
     */
    @GET("timetable/upcoming")
    NetworkCall<List<TimetableEvent>> getTimetableEvents(@Query("start") String start, @Query("end") String end,
                                                         @Query("limit") Integer limit, @Query("upcoming") Boolean upcoming);

    /**
     * Takes the same parameters as the upcoming overload above and sends them to timetable/events.
     */
    @GET("timetable/events")
    NetworkCall<List<TimetableEvent>> getTimetableEventList(@Query("start") String start, @Query("end") String end,
                                                            @Query("limit") Integer limit, @Query("upcoming") Boolean upcoming);

    /**
     * Two overloads share the results path: this one filters by a programs string and the next
     * sends a limit instead. Java picks between them by the argument's type.
     */
    @GET("results")
    NetworkCall<List<Result>> getResults(@Query("programs") String programs);

    @GET("results")
    NetworkCall<List<Result>> getResults(@Query("limit") int limit);

    @GET("exams/registrations")
    NetworkCall<List<ExamRegistration>> getExamRegistrations(@Query("filter") String filter);

    @GET("exams/groups")
    NetworkCall<List<ExamRegistrationGroup>> getExamRegistrationGroups(@Query("filter") String filter);

    /**
     * Register and unregister both take a JSON array body, unlike the object bodies elsewhere.
     */
    @POST("exams/register")
    NetworkCall<Void> registerExam(@Body JsonArray body);

    @POST("exams/unregister")
    NetworkCall<Void> unregisterExam(@Body JsonArray body);

    @POST("external-devices")
    NetworkCall<ExternalDeviceLoginDetails> createExternalDeviceLogin(@Body JsonObject body);

    /**
     * Declared as ArrayList rather than List, so Gson builds that concrete type.
     */
    @GET("external-devices")
    NetworkCall<ArrayList<ExternalDevice>> getExternalDevices();

    /**
     * The device id is an int in the path here, while the presence and room calls below use string
     * ids.
     */
    @DELETE("external-devices/{id}")
    NetworkCall<Void> deleteExternalDevice(@Path("id") int id);

    @PUT("external-devices/{id}")
    NetworkCall<Void> renameExternalDevice(@Path("id") int id, @Body JsonObject body);

    @POST("presence")
    NetworkCall<BeaconId> registerPresence(@Body JsonObject body);

    @DELETE("presence/{id}")
    NetworkCall<Void> unregisterPresence(@Path("id") String id);

    @GET("rooms/{id}")
    NetworkCall<LocationDetails> getRoomInfo(@Path("id") String id);

    @GET("rooms")
    NetworkCall<List<RoomNameAndId>> searchRooms(@Query("query") String query);

    @GET("staff/members")
    NetworkCall<List<StaffMember>> getStaffMembers();

    @GET("staff/contacts")
    NetworkCall<List<StaffMember>> getStaffContacts();

    @GET("cards/library")
    NetworkCall<LibraryCards> getLibraryCards();

    @GET("cards/student")
    NetworkCall<StudentCard> getStudentCard();

    /**
     * The attachment is an unnamed MultipartBody.Part, which carries its own part name.
     */
    @Multipart
    @POST("support/issues")
    NetworkCall<Void> createIssue(@Part("title") RequestBody title, @Part("description") RequestBody description,
                                  @Part("category_id") RequestBody categoryId, @Part MultipartBody.Part attachment);

    @GET("support/categories")
    NetworkCall<List<Category>> getCategories();

    @GET("support/issues")
    NetworkCall<List<Issue>> getIssues();

    @GET("study-progress")
    NetworkCall<List<StudyProgress>> getStudyProgress();

    /**
     * The exam program fills the path segment, and Retrofit URL-encodes it.
     */
    @GET("study-progress/{program}")
    NetworkCall<StudyProgramWrapper> getStudyProgram(@Path("program") String examProgram);

    @GET("timetable/subscriptions")
    NetworkCall<ArrayList<Subscription>> getSubscriptions();

    /**
     * limit is an int and is always sent; type and query are left out when null.
     */
    @GET("timetable/search")
    NetworkCall<ArrayList<SearchResult>> searchTimetables(@Query("type") String type, @Query("query") String query, @Query("limit") int limit);

    @POST("timetable/subscriptions")
    NetworkCall<Void> updateSubscription(@Body JsonObject body);

    /**
     * Options and wizard items are fetched with POST, and each request is carried as a JSON body.
     */
    @POST("timetable/options")
    NetworkCall<ArrayList<TimetableOption>> getTimetableOptions(@Body JsonObject body);

    @POST("timetable/wizard")
    NetworkCall<ArrayList<TimetableWizardItem>> getWizardItems(@Body JsonObject body);

    @DELETE("timetable/subscriptions/{id}")
    NetworkCall<Void> deleteSubscription(@Path("id") String id);

    /**
     * Both ids fill path segments; enabled is a query parameter sent as a number, not a boolean.
     */
    @PUT("timetable/subscriptions/{parentId}/children/{childId}")
    NetworkCall<Void> setSubscriptionEnabled(@Path("parentId") String parentId, @Path("childId") String childId, @Query("enabled") int enabled);

    @GET("events")
    NetworkCall<ArrayList<Event>> getEvents(@Query("offset") int offset, @Query("limit") int limit);

    @GET("surveys")
    NetworkCall<List<Survey>> getSurveys();

    /**
     * The JobContactInfo body is serialized to JSON by the Gson converter.
     */
    @POST("jobs/vacancies/{id}/contact")
    NetworkCall<Void> sendContactInfo(@Path("id") int vacancyId, @Body JobContactInfo body);

    /**
     * What Kotlin writes for the default arguments: a set bit in the mask leaves that parameter
     * at its default (bit 0 start, bit 1 end, bit 2 limit, bit 3 upcoming), and every default is
     * null.
     */
    final class DefaultImpls {
        /**
         * The constructor is private, so the class is never instantiated and only holds static
         * helpers.
         */
        private DefaultImpls() {
        }

        /**
         * For example, mask 12 sets bits 2 and 3. Start and end pass through while limit and
         * upcoming become null, and Retrofit then leaves both out of the query.
         */
        public static NetworkCall<List<TimetableEvent>> getTimetableEvents$default(ApiService api, String start, String end, Integer limit, Boolean upcoming, int mask, Object marker) {
            // Calls the four-argument overload, which goes to timetable/upcoming.
            return api.getTimetableEvents((mask & 1) != 0 ? null : start, (mask & 2) != 0 ? null : end,
                    (mask & 4) != 0 ? null : limit, (mask & 8) != 0 ? null : upcoming);
        }

        public static NetworkCall<List<TimetableEvent>> getTimetableEventList$default(ApiService api, String start, String end, Integer limit, Boolean upcoming, int mask, Object marker) {
            // The same mask rules apply, but the call goes to timetable/events.
            return api.getTimetableEventList((mask & 1) != 0 ? null : start, (mask & 2) != 0 ? null : end,
                    (mask & 4) != 0 ? null : limit, (mask & 8) != 0 ? null : upcoming);
        }
    }
}
