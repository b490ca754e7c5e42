/*
 * Loads pages of events ten at a time and keeps the paging offset in a field that page loads and
 * prefetch both use. A fresh load resets the offset to 0. Each load-more call moves the offset
 * forward by 10 before the request goes out, so two load-more calls after a fresh load ask for
 * offsets 10 and then 20.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.event.Event;

import service.ApiService;

import java.util.ArrayList;

import resource.Resource;

import call.NetworkCall;

public final class EventRepository extends BaseRepository {

    private static final int amountOfItemsToLoad = 10;

    /**
     * Offset of the most recently requested page; only loadEventPage changes it, and prefetch
     * reuses it.
     */
    private int currentOffset;

    public MutableLiveData<Resource<ArrayList<Event>>> loadEventPage(boolean loadMore, boolean isManualRefresh) {
        if (loadMore) {
            currentOffset = currentOffset + amountOfItemsToLoad;
        } else {
            currentOffset = 0;
        }
        MutableLiveData<Resource<ArrayList<Event>>> data = new MutableLiveData<>();
        ApiService api = getApi();
        // When no ApiService is available, a null call is still handed to loadInto together with
        // the new LiveData.
        loadInto(api != null ? api.getEvents(currentOffset, amountOfItemsToLoad) : null, data, isManualRefresh);
        return data;
    }

    public void prefetchEvents() {
        ApiService api = getApi();
        if (api != null) {
            NetworkCall<?> call = api.getEvents(currentOffset, amountOfItemsToLoad);
            if (call != null) {
                // The response is discarded; nothing is delivered to a caller.
                call.request(response -> { });
            }
        }
    }
}
