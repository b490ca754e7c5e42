/*
 * Base for the repositories: it turns a NetworkCall into LiveData holding a Resource, first set to
 * loading and then posted with the converted response. It also hands out the API, cache, storage
 * and dispatcher services from the ServiceLocator. Subclasses create a MutableLiveData, pass it
 * with a call to loadInto or fetchInto, and return it to the observer.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import call.NetworkCall;
import locator.ServiceLocator;
import network.NetworkResponse;
import resource.Resource;
import service.ApiService;
import service.CacheApi;
import service.DispatcherApi;
import service.StorageApi;
import util.AppLogger;

public class BaseRepository {
    protected final String tag = this.getClass().getSimpleName();

    /**
     * Taking a raw MutableLiveData lets one method serve every result type. postValue delivers the
     * Resource on the main thread, and a response that carries an error is also logged under the
     * subclass's simple name.
     */
    private void postResult(MutableLiveData result, NetworkResponse response) {
       result.postValue(Resource.fromResponse(response));
       if (response.getError() != null) {
           AppLogger.logNetworkError(tag, response);
       }
    }

    public <T> void loadInto(NetworkCall<T> call, MutableLiveData<Resource<T>> observable, boolean forceRefresh) {
        // setValue is synchronous and must run on the main thread, so loads start from there, and
        // observers see loading before the call begins.
        observable.setValue(Resource.loading());
        call.load(result -> postResult(observable, result), forceRefresh);
    }

    protected <T> MutableLiveData<Resource<T>> loadAsLiveData(NetworkCall<T> call) {
        MutableLiveData<Resource<T>> observable = new MutableLiveData<>();
        this.fetchInto(call, observable);
        return observable;
    }

    protected <T> MutableLiveData<Resource<T>> loadAsLiveDataWithRefresh(NetworkCall<T> call, boolean refreshFromServer) {
        MutableLiveData<Resource<T>> observable = new MutableLiveData<>();
        this.loadInto(call, observable, refreshFromServer);
        return observable;
    }

    /**
     * Same as loadInto with the refresh flag always false.
     */
    public <T> void fetchInto(NetworkCall<T> call, MutableLiveData<Resource<T>> observable) {
        this.loadInto(call, observable, false);
    }

    public CacheApi getPreferences() { return ServiceLocator.getInstance().getCacheApi(); }

    public StorageApi getStorage() {
        return ServiceLocator.getInstance().getStorageApi();
    }

    /**
     * Looked up from the ServiceLocator on every call rather than kept in a field.
     */
    public ApiService getApi() {
        return ServiceLocator.getInstance().getApiService();
    }

    public DispatcherApi getDispatcher() { return ServiceLocator.getInstance().getDispatcherApi(); }

}
