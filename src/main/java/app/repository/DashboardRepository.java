/*
 * Loads the dashboard sections (enrollment progress, news, timetable events and results) from the
 * API into LiveData, passing on the manual-refresh flag. Most sections use the base-class loader
 * directly. Timetable events are instead built into a fresh LiveData through loadInto with a
 * computed end bound. The config provider is touched only to record that the app-update card was
 * closed.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import service.ApiService;
import resource.Resource;
import util.DateUtils;

import com.velsazo.mijnstucommapp.data.config.ConfigProviderDashboard;
import com.velsazo.mijnstucommapp.models.news.News;
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress;
import com.velsazo.mijnstucommapp.models.results.Result;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;

import java.util.List;

public final class DashboardRepository extends BaseRepository {
    private final ConfigProviderDashboard configProvider;

    public DashboardRepository(ConfigProviderDashboard configProvider) {
        this.configProvider = configProvider;
    }

    public final LiveData<Resource<List<EnrollmentProgress>>> fetchEnrollmentProgress(boolean isManualRefresh) {
        return loadAsLiveDataWithRefresh(getApi().getEnrollmentProgress(), isManualRefresh);
    }

    public final LiveData<Resource<List<News>>> fetchNews(boolean isManualRefresh, int number) {
        // The first argument is fixed at 0 and number is passed as the second.
        return loadAsLiveDataWithRefresh(getApi().getNews(0, number), isManualRefresh);
    }

    public final LiveData<Resource<List<TimetableEvent>>> fetchTimetableEvents(int itemCount, boolean isManualRefresh) {
        // A new LiveData for each call, filled by loadInto rather than returned by the loader.
        MutableLiveData<Resource<List<TimetableEvent>>> liveData = new MutableLiveData<>();
        // End of the day a week from now, in seconds
        String untilSeconds = String.valueOf(DateUtils.now().plusDays(7).withTime(23, 59, 59, 999).getMillis() / 1000);
        // The mask 1 leaves the first parameter at its default. untilSeconds is the upper bound in
        // epoch seconds, e.g. 1700000000999 ms gives "1700000000".
        loadInto(ApiService.DefaultImpls.getTimetableEvents$default(getApi(), null, untilSeconds, itemCount, Boolean.TRUE, 1, null), liveData, isManualRefresh);
        return liveData;
    }

    public final LiveData<Resource<List<Result>>> fetchResults(boolean isManualRefresh) {
        // The argument 3 is passed to getResults unchanged.
        return loadAsLiveDataWithRefresh(getApi().getResults(3), isManualRefresh);
    }

    public final void dismissAppUpdateCard() {
        // Only records the dismissal with the config provider; no network call is made.
        configProvider.registerAppUpdateCardClosed();
    }
}
