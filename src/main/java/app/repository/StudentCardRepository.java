/*
 * Collects the student card and library card into one CardsResponse and publishes it through a
 * single shared LiveData. getCards posts loading and starts loadCards, which counts the responses
 * expected from the tab configuration, starts the matching API loads and observes each one. Each
 * final response bumps a counter. When the counter reaches the expected count,
 * publishCardsIfComplete sets success, clears the loading flag and posts done. The fields are
 * shared across calls, so only one load runs at a time.
 */
package app.repository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velsazo.mijnstucommapp.data.config.ConfigProviderStudentCard;
import com.velsazo.mijnstucommapp.models.enums.Status;
import com.velsazo.mijnstucommapp.models.user.CardsResponse;
import com.velsazo.mijnstucommapp.models.user.LibraryCards;
import com.velsazo.mijnstucommapp.models.user.StudentCard;

import java.util.List;

import resource.LoadState;
import resource.Resource;
import tabs.StudentTab;
import util.AppLogger;

public class StudentCardRepository extends BaseRepository {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StudentCardRepository instance;
    private final ConfigProviderStudentCard config;
    /**
     * Set while responses are outstanding, so a second getCards call joins the running load
     * instead of starting another.
     */
    private boolean loading;
    private MediatorLiveData<LoadState<CardsResponse>> cardsLiveData;
    private CardsResponse cardsResponse;
    /**
     * Number of responses expected for the current load; loadedCount counts those received so far.
     */
    private int tabCount;
    private int loadedCount;

    private StudentCardRepository() {
        loading = false;
        config = new ConfigProviderStudentCard();
    }

    public static StudentCardRepository getInstance() {
        if (instance == null)
            instance = new StudentCardRepository();

        return instance;
    }

    /**
     * The library card counts as one, and any of the card, info and internship tabs together count
     * as one more. For example, a list holding STUDENT_CARD, STUDENT_INFO and STUDENT_LIBRARY_CARD
     * gives 2.
     */
    private int countStudentCardTabs(List<StudentTab> studentCardTabsThatNeedToBeShown) {
        int result = 0;
        if (studentCardTabsThatNeedToBeShown.contains(StudentTab.STUDENT_LIBRARY_CARD)) ++result;
        if (studentCardTabsThatNeedToBeShown.contains(StudentTab.STUDENT_CARD) || studentCardTabsThatNeedToBeShown.contains(StudentTab.STUDENT_INFO) || studentCardTabsThatNeedToBeShown.contains(StudentTab.STUDENT_INTERNSHIP))
            ++result;
        return result;
    }

    private void loadCards(boolean forceRefresh) {
        if (loading)
            return;

        List<StudentTab> studentCardTabsThatNeedToBeShown = config.getStudentCardTabsThatNeedToBeShown();
        // A fresh CardsResponse for each load keeps results from an earlier load out of this one.
        cardsResponse = new CardsResponse();
        tabCount = countStudentCardTabs(studentCardTabsThatNeedToBeShown);
        // With no card tabs, loading stays false and the completion check never matches, so
        // observers keep the loading state.
        if (tabCount > 0)
            loading = true;
        loadedCount = 0;

        if (config.containsPageThatUsesStudentCard())
            loadStudentCard(forceRefresh);
        if (config.getIndexOfTabType(StudentTab.STUDENT_LIBRARY_CARD) != -1)
            loadLibraryCard(forceRefresh);
    }

    private void loadLibraryCard(boolean forceRefresh) {
        MutableLiveData<Resource<LibraryCards>> waitObserver = createLibraryCardLiveData(forceRefresh);
        // observeForever is used because the repository has no lifecycle owner. The observer
        // removes itself once the final response arrives.
        waitObserver.observeForever(new Observer<Resource<LibraryCards>>() {
            @Override
            public void onChanged(Resource<LibraryCards> resource) {
                if (resource != null) {
                    // Errors with code -200 still set the network error flag but are not logged.
                    if (resource.hasError() && resource.getError().getCode() != -200) {
                        AppLogger.logError(tag + "_loadStudentCard(); contains error: " + resource.getError().getTitle() + " " + resource.getError().getMessage() + "; with code: " + resource.getError().getCode(), new Exception(resource.getError().getDetails()));
                    }
                    // The flag is overwritten on every emission, so it reflects the latest one.
                    cardsResponse.setLibraryCardHasNetworkError(resource.hasError());
                    if (resource.hasData()) {
                        cardsResponse.setLibraryCards(resource.getData());
                    }
                    // Only Status.RESPONSE counts towards completion; other emissions only update
                    // the stored data and error flag.
                    if (resource.status == Status.RESPONSE) {
                        ++loadedCount;
                        publishCardsIfComplete();
                        waitObserver.removeObserver(this);
                    }
                }
            }
        });
    }

    private void loadStudentCard(boolean forceRefresh) {
        MutableLiveData<Resource<StudentCard>> waitObserver = createStudentCardLiveData(forceRefresh);
        waitObserver.observeForever(new Observer<Resource<StudentCard>>() {
            @Override
            public void onChanged(Resource<StudentCard> resource) {
                if (resource != null) {
                    if (resource.hasError() && resource.getError().getCode() != -200) {
                        AppLogger.logError(tag + "_loadStudentCard(); contains error: " + resource.getError().getTitle() + " " + resource.getError().getMessage() + "; with code: " + resource.getError().getCode(), new Exception(resource.getError().getDetails()));
                    }
                    cardsResponse.setStudentCardHasNetworkError(resource.hasError());
                    if (resource.hasData()) {
                        cardsResponse.setStudentCard(resource.getData());
                    }
                    if (resource.status == Status.RESPONSE) {
                        ++loadedCount;
                        publishCardsIfComplete();
                        waitObserver.removeObserver(this);
                    }
                }
            }
        });
    }

    /**
     * setValue delivers success at once and done arrives later through postValue, so observers see
     * success before done. setValue requires the main thread.
     */
    private void publishCardsIfComplete() {
        if (loadedCount == tabCount) {
            cardsLiveData.setValue(LoadState.success(cardsResponse));
            loading = false;
            cardsLiveData.postValue(LoadState.done());
        }
    }

    /**
     * Always returns the same LiveData. If a load is already running, loadCards returns early and
     * that load completes this LiveData.
     */
    public MutableLiveData<LoadState<CardsResponse>> getCards(boolean forceRefresh) {
        if (cardsLiveData == null) {
            cardsLiveData = new MediatorLiveData<>();
        }
        cardsLiveData.postValue(LoadState.loading());
        loadCards(forceRefresh);
        return cardsLiveData;
    }

    private MutableLiveData<Resource<LibraryCards>> createLibraryCardLiveData(boolean forceRefresh) {
        return loadAsLiveDataWithRefresh(getApi().getLibraryCards(), forceRefresh);
    }

    private MutableLiveData<Resource<StudentCard>> createStudentCardLiveData(boolean forceRefresh) {
        return loadAsLiveDataWithRefresh(getApi().getStudentCard(), forceRefresh);
    }
}
