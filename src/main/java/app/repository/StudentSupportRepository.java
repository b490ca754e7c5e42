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
        final qe.y_2.a_2 mediaTypeCompanion = qe.y_2.g;
        final qe.y_2 mediaTypeTextPlain = mediaTypeCompanion.b("text/plain");
        final qe.y_2 mediaTypeMultipartFormData = mediaTypeCompanion.b("multipart/form-data");
        final qe.d0_2.a_2 requestBodyCompanion = qe.d0_2.a;
        final qe.d0_2 title = requestBodyCompanion.c(issueRequestModel.getTitle(), mediaTypeTextPlain);
        final qe.d0_2 description = requestBodyCompanion.c(issueRequestModel.getDescription(), mediaTypeTextPlain);
        final qe.d0_2 categoryId = requestBodyCompanion.c(issueRequestModel.getCategoryId(), mediaTypeTextPlain);
        qe.z_2.c_2 attachmentPart;
        // The attachment is a file path, and an empty string means none. A null path throws here.
        if (issueRequestModel.getAttachment().length() > 0) {
            final File attachmentFile = new File(issueRequestModel.getAttachment());
            qe.d0_2 attachmentBody = requestBodyCompanion.b(attachmentFile, mediaTypeMultipartFormData);
            // The part is named attachments and carries the file's own name as its filename.
            attachmentPart = qe.z_2.c_2.c.b("attachments", attachmentFile.getName(), attachmentBody);
        } else {
            // Without an attachment an empty image part is sent
            qe.d0_2 emptyBody = requestBodyCompanion.c("", mediaTypeCompanion.b("image/jpeg"));
            // Filename .jpg with a zero-length body, so the attachments part is always present.
            attachmentPart = qe.z_2.c_2.c.b("attachments", ".jpg", emptyBody);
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
