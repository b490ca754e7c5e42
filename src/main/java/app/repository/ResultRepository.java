/*
 * Loads results through the ApiService passed in at construction. The no-argument constructor
 * takes that service from the service locator instead. Prefetching requests the results and
 * ignores the response.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.models.results.Result;

import locator.ServiceLocator;

import service.ApiService;

import java.util.List;

import resource.Resource;

public final class ResultRepository extends BaseRepository {

    private final ApiService explorerApi;

    public ResultRepository(ApiService explorerApi) {
        super();
        this.explorerApi = explorerApi;
    }

    public ResultRepository() {
        this(ServiceLocator.Companion.getInstance().getApiService());
    }

    public MutableLiveData<Resource<List<Result>>> getResults(String type, boolean isManualRefresh) {
        MutableLiveData<Resource<List<Result>>> data = new MutableLiveData<>();
        // An empty type is sent as null, so "" becomes null and any other value passes through
        // unchanged. A null type throws here.
        String programsParameter = type.equals("") ? null : type;
        loadInto(explorerApi.getResults(programsParameter), data, isManualRefresh);
        return data;
    }

    public void prefetchResults() {
        // The empty string is sent as it is, without the null mapping that getResults applies.
        explorerApi.getResults("").request(response -> { });
    }
}
