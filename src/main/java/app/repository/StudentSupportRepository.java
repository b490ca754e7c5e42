package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.student_support.Category;
import com.velsazo.mijnstucommapp.models.student_support.Issue;
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel;

import java.io.File;
import java.util.List;

import resource.Resource;

public final class StudentSupportRepository extends BaseRepository {

    public static final StudentSupportCompanion COMPANION = new StudentSupportCompanion();

    /**
     * Sends a multipart request. Title, description and category id go as text/plain parts, and
     * the callback receives every response, success or error.
     */
    public final void submitIssue(final IssueRequestModel issueRequestModel, final ResponseCallback<Void> callback) {
        final okhttp3.MediaType.Companion mediaTypeCompanion = okhttp3.MediaType.Companion;
        final okhttp3.MediaType mediaTypeTextPlain = mediaTypeCompanion.get("text/plain");
        final okhttp3.MediaType mediaTypeMultipartFormData = mediaTypeCompanion.get("multipart/form-data");
        final okhttp3.RequestBody.Companion requestBodyCompanion = okhttp3.RequestBody.Companion;
        final okhttp3.RequestBody title = requestBodyCompanion.create(issueRequestModel.getTitle(), mediaTypeTextPlain);
        final okhttp3.RequestBody description = requestBodyCompanion.create(issueRequestModel.getDescription(), mediaTypeTextPlain);
        final okhttp3.RequestBody categoryId = requestBodyCompanion.create(issueRequestModel.getCategoryId(), mediaTypeTextPlain);
        okhttp3.MultipartBody.Part attachmentPart;
        // The attachment is a file path, and an empty string means none. A null path throws here.
        if (issueRequestModel.getAttachment().length() > 0) {
            final File attachmentFile = new File(issueRequestModel.getAttachment());
            okhttp3.RequestBody attachmentBody = requestBodyCompanion.create(attachmentFile, mediaTypeMultipartFormData);
            // The part is named attachments and carries the file's own name as its filename.
            attachmentPart = okhttp3.MultipartBody.Part.Companion.createFormData("attachments", attachmentFile.getName(), attachmentBody);
        } else {
            // Without an attachment an empty image part is sent
            okhttp3.RequestBody emptyBody = requestBodyCompanion.create("", mediaTypeCompanion.get("image/jpeg"));
            // Filename .jpg with a zero-length body, so the attachments part is always present.
            attachmentPart = okhttp3.MultipartBody.Part.Companion.createFormData("attachments", ".jpg", emptyBody);
        }
        this.getApi().createIssue(title, description, categoryId, attachmentPart).enqueue(networkResponse -> {
            callback.onResponse(networkResponse);
        });
    }

    public final MutableLiveData<Resource<List<Category>>> getCategories(boolean isManualRefresh) {
        MutableLiveData<Resource<List<Category>>> observable = loadAsLiveDataWithRefresh(this.getApi().getCategories(), isManualRefresh);
        return observable;
    }

    public final MutableLiveData<Resource<List<Issue>>> getIssues(boolean isManualRefresh) {
        MutableLiveData<Resource<List<Issue>>> observable = loadAsLiveDataWithRefresh(this.getApi().getIssues(), isManualRefresh);
        return observable;
    }


    public static final class StudentSupportCompanion {
        private StudentSupportCompanion() {
        }
    }
}
