/*
 * Loads staff members and staff contacts into LiveData through the shared helpers. It can also
 * start a refresh of the staff member list whose result is discarded.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import service.ApiService;

import call.NetworkCall;
import network.NetworkResponse;
import resource.Resource;

import java.util.List;

public final class StaffRepository extends BaseRepository {
    public final MutableLiveData<Resource<List<StaffMember>>> getStaffMembers(boolean forceRefresh) {
        MutableLiveData<Resource<List<StaffMember>>> observable = new MutableLiveData<>();
        this.loadInto(this.getApi().getStaffMembers(), observable, forceRefresh);
        return observable;
    }

    public final MutableLiveData<Resource<List<StaffMember>>> getStaffContacts(boolean forceRefresh) {
        MutableLiveData<Resource<List<StaffMember>>> observable = new MutableLiveData<>();
        this.loadInto(this.getApi().getStaffContacts(), observable, forceRefresh);
        return observable;
    }

    /**
     * No-op callback that lets refreshStaff start a refresh without handling its result.
     */
    private static final void ignoreResponse(NetworkResponse response) {
    }

    /**
     * The null checks on the service and the call make this a silent no-op when either is missing.
     * Errors in the refreshed response are not logged here, since the result goes to
     * ignoreResponse.
     */
    public final void refreshStaff() {
        ApiService apiService = this.getApi();
        if (apiService != null) {
            NetworkCall<List<StaffMember>> staffCall = apiService.getStaffMembers();
            if (staffCall != null) {
                staffCall.refresh(StaffRepository::ignoreResponse);
            }
        }
    }
}
