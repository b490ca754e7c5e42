/*
 * Looks up the details of one room by id, with a manual-refresh flag. Also searches rooms by a
 * query string. Each method hands its API call to an inherited helper that returns the LiveData.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails;
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId;

import java.util.List;

import resource.Resource;

/**
 * Repository for managing room availability data.
 */
public final class RoomAvailabilityRepository extends BaseRepository {

    public MutableLiveData<Resource<LocationDetails>> getRoomDetails(String id, boolean isManualRefresh) {
        return loadAsLiveDataWithRefresh(getApi().getRoomInfo(id), isManualRefresh);
    }

    public MutableLiveData<Resource<List<RoomNameAndId>>> searchRooms(String query) {
        // Unlike getRoomDetails, a search takes no refresh flag.
        return loadAsLiveData(getApi().searchRooms(query));
    }
}
