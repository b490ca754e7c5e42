/*
 * Submits support issues as a multipart request, and loads issue categories and existing issues
 * into LiveData. submitIssue turns the title, description and category id into plain-text parts
 * and adds one attachments part. It then passes the raw network response to the caller's callback.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import resource.Resource;

public final class StudentSupportRepository extends BaseRepository {

    public static final StudentSupportCompanion COMPANION = new StudentSupportCompanion();

    /**
     * getAttachment must return a non-null path string; an empty string means no attachment.
     */
    public final void submitIssue(final IssueRequestModel issueRequestModel, final ResponseCallback<Void> callback) {
        final MediaType.Companion mediaTypeCompanion = MediaType.Companion;
        final MediaType mediaTypeTextPlain = mediaTypeCompanion.get("text/plain");
        final MediaType mediaTypeMultipartFormData = mediaTypeCompanion.get("multipart/form-data");
        final RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
        final RequestBody title = requestBodyCompanion.create(issueRequestModel.getTitle(), mediaTypeTextPlain);
        final RequestBody description = requestBodyCompanion.create(issueRequestModel.getDescription(), mediaTypeTextPlain);
        final RequestBody categoryId = requestBodyCompanion.create(issueRequestModel.getCategoryId(), mediaTypeTextPlain);
        MultipartBody.Part attachmentPart;
        if (issueRequestModel.getAttachment().length() > 0) {
            final File attachmentFile = new File(issueRequestModel.getAttachment());
            // The file part is labelled multipart/form-data whatever the file's real type is, and
            // it keeps the file's own name.
            RequestBody attachmentBody = requestBodyCompanion.create(attachmentFile, mediaTypeMultipartFormData);
            attachmentPart = MultipartBody.Part.Companion.createFormData("attachments", attachmentFile.getName(), attachmentBody);
        } else {
            // Without an attachment an empty image part is sent
            RequestBody emptyBody = requestBodyCompanion.create("", mediaTypeCompanion.get("image/jpeg"));
            // The empty part still goes under the attachments name, with .jpg as its file name.
            attachmentPart = MultipartBody.Part.Companion.createFormData("attachments", ".jpg", emptyBody);
        }
        // The callback runs for every response, success or error, without conversion to a
        // Resource.
        this.getApi().createIssue(title, description, categoryId, attachmentPart).enqueue(networkResponse -> {
            callback.onResponse(networkResponse);
        });
    }

    /**
     * isManualRefresh is forwarded as the call's refresh flag; getIssues does the same.
     */
    public final MutableLiveData<Resource<List<Category>>> getCategories(boolean isManualRefresh) {
        return loadAsLiveDataWithRefresh(this.getApi().getCategories(), isManualRefresh);
    }

    public final MutableLiveData<Resource<List<Issue>>> getIssues(boolean isManualRefresh) {
        return loadAsLiveDataWithRefresh(this.getApi().getIssues(), isManualRefresh);
    }


    public static final class StudentSupportCompanion {
        private StudentSupportCompanion() {
        }
    }
}
