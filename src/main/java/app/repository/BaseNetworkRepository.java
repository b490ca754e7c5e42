package app.repository;

import androidx.lifecycle.MutableLiveData;

import call.NetworkCall;
import kotlin.coroutines.Continuation;
import resource.Resource;
import service.ApiService;

public class BaseNetworkRepository extends BaseRepository {
    public ApiService getService() {
        return getApi();
    }

    protected <T> MutableLiveData<Resource<T>> loadWithRefresh(NetworkCall<T> call, boolean isManualRefresh) {
        return loadAsLiveDataWithRefresh(call, isManualRefresh);
    }

    /**
     * A suspend function as Kotlin compiles it: returns the Flow of Resource at once.
     */
    public <T> Object loadAsFlow(NetworkCall<T> call, boolean forceRefresh, Continuation<?> continuation) {
        return ResourceFlowsKt.asResourceFlow(call, forceRefresh);
    }

    /**
     * Kotlin's default-argument form: bit 1 of the mask leaves forceRefresh at false.
     */
    public static Object loadAsFlow$default(BaseNetworkRepository repository, NetworkCall call, boolean forceRefresh, Continuation continuation, int mask, Object marker) {
        return repository.loadAsFlow(call, (mask & 2) == 0 && forceRefresh, continuation);
    }
}
