/*
 * Supplies attendance data and the attendance disclaimer content, both through LiveData filled by
 * the shared loading helpers.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.attendance.Attendance;
import com.velsazo.mijnstucommapp.models.content.Content;

import resource.Resource;

public final class AttendanceRepository extends ContentRepository {


     public final MutableLiveData<Resource<Attendance>> getAttendance(boolean isManualRefresh) {
        final MutableLiveData<Resource<Attendance>> observable = new MutableLiveData<>();
        // isManualRefresh is forwarded to NetworkCall.load as its refresh flag.
        loadInto(this.getApi().getAttendance(), observable, isManualRefresh);
        return observable;
    }


    public final MutableLiveData<Resource<Content>> getContent(boolean forceRefresh) {
        // Delegates to ContentRepository with the attendance disclaimer type id.
        return this.getContent(ContentRepository.attendanceDisclaimerTypeId, forceRefresh);
    }


}
