/*
 * Keeps surveys in the in-memory AppDataStore and picks one to show. findOpenSurvey first looks
 * for an available survey among the stored ones. If none is found, it fetches surveys through
 * SurveyDataRepository, merges them with the stored list so that known ids keep their local copy,
 * saves the result and offers an available survey from it. State changes mutate a survey and write
 * it back over the stored entry with the same id. resetSurveyState wipes the data store, session
 * cache and preferences, then restores default preferences.
 */
package app.repository;

import app.session.SessionCache;
import app.storage.AppDataStore;
import app.storage.SharedPreferencesLocalStorage;
import app.util.AppDefaults;

import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.models.survey.SurveyState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty1;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import java9.util.Lists;
import java9.util.Optional;
import java9.util.function.Consumer;
import java9.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class SurveyRepository {
    public static final Companion companion = new Companion(null);

    private final SharedPreferencesLocalStorage storage;
    private final SurveyDataRepository surveyDataRepository;

    public SurveyRepository(SharedPreferencesLocalStorage storage, SurveyDataRepository surveyDataRepository) {
        this.storage = storage;
        this.surveyDataRepository = surveyDataRepository;
    }

    /**
     * A stored available survey goes to the consumer at once. Otherwise the consumer is called
     * later, after the fetch, and only if the merged list has an available survey, so it may never
     * be called.
     */
    public final void findOpenSurvey(Consumer<Survey> consumer) {
        Optional<Survey> available = companion.findAvailableSurvey(companion.getLocalSurveys());
        if (available != null) {
            available.ifPresentOrElse(consumer, () -> deliverFromCache(this, consumer));
        }
    }

    public final void resetSurveyState() {
        // Everything is cleared before the defaults are restored, so restoreDefaults' values are
        // not wiped by storage.clear().
        AppDataStore.getInstance().clear();
        SessionCache.getInstance().clear();
        storage.clear();
        storage.restoreDefaults(AppDefaults.get());
    }

    private final void fetchSurveys(Consumer<Survey> consumer) {
        // Asynchronous: deliverSurveys runs when the data repository hands back the fetched list.
        surveyDataRepository.getSurveys(surveys -> deliverSurveys(consumer, surveys));
    }

    private static final void deliverFromCache(SurveyRepository surveyRepository, Consumer<Survey> callback) {
        surveyRepository.fetchSurveys(callback);
    }

    private static final void deliverSurveys(Consumer<Survey> consumer, List<Survey> surveys) {
        // The merge with stored surveys happens before the availability check, so a locally
        // skipped or completed survey keeps that state.
        companion.findAvailableSurvey(companion.syncSurveys(surveys)).ifPresent(consumer);
    }


    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean hasActiveSurveys() {
            return !getActiveSurveys().isEmpty();
        }

        public final Optional<Survey> findSurveyById(String surveyId) {
            // Exact, case-sensitive id match (ignoreCase false); Optional is empty when no stored
            // survey has that id.
            return StreamSupport.stream(getLocalSurveys()).filter(survey -> hasId(surveyId, survey)).findAny();
        }

        public final void setSurveyState(Survey survey, SurveyState state) {
            // If no stored survey has this id, replaceSurvey saves the stored list unchanged, so
            // the new state is not kept in the store.
            survey.setState(state);
            replaceSurvey(survey);
        }

        public final Optional<String> getAvailableSurveyId() {
            // Maps the available survey to its id through SurveyIdAccessor, or is empty when none
            // is available.
            return findAvailableSurvey(getLocalSurveys()).map(survey -> readSurveyProperty(SurveyIdAccessor.INSTANCE, survey));
        }

        /**
         * A survey is active when it is not COMPLETED and the current time is inside its date
         * range, with dates read in UTC.
         */
        public final List<Survey> getActiveSurveys() {
            findAvailableSurvey(null);
            List<Survey> storedSurveys = getLocalSurveys();
            ArrayList<Survey> activeSurveys = new ArrayList<>();
            for (Survey element : storedSurveys) {
                // The bounds are strict, so a survey whose start or end is exactly now is not
                // active.
                if (element.getState() != SurveyState.COMPLETED
                        && new DateTime(element.getStartDate(), DateTimeZone.UTC).isBeforeNow()
                        && new DateTime(element.getEndDate(), DateTimeZone.UTC).isAfterNow()) {
                    activeSurveys.add(element);
                }
            }
            return activeSurveys;
        }

        private final List<Survey> getLocalSurveys() {
            return AppDataStore.getInstance().getSurveys();
        }

        private final Optional<Survey> findAvailableSurvey(List<Survey> surveys) {
            // A null list yields empty rather than failing.
            if (surveys == null) {
                return Optional.empty();
            }
            return StreamSupport.stream(surveys).filter(Companion::isSurveyAvailable).findAny();
        }

        /**
         * Mutates and returns the caller's list: stored [A(SKIPPED), C] merged with remote
         * [A(OPEN), B] gives [A(SKIPPED), B], which is saved, so C, absent remotely, is dropped
         * from the store.
         */
        public final List<Survey> syncSurveys(List<Survey> remoteSurveys) {
            List<Survey> storedSurveys = getLocalSurveys();
            // Pre-sizes the id list from the stored list's size.
            ArrayList<String> storedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(storedSurveys, 10));
            for (Survey survey : storedSurveys) {
                storedIds.add(survey.getId());
            }
            Lists.replaceAll(remoteSurveys, survey -> preferStoredSurvey(storedIds, storedSurveys, survey));
            saveSurveys(remoteSurveys);
            return remoteSurveys;
        }

        private final void saveSurveys(List<Survey> surveys) {
            // A null list is ignored, so the store keeps its previous surveys.
            if (surveys != null) {
                AppDataStore.getInstance().setSurveys(surveys);
            }
        }

        private final void replaceSurvey(Survey updatedSurvey) {
            List<Survey> storedSurveys = getLocalSurveys();
            // Rewrites the list returned by the data store in place, then saves it back.
            Lists.replaceAll(storedSurveys, survey -> replaceIfSameId(updatedSurvey, survey));
            saveSurveys(storedSurveys);
        }

        // Open surveys always count; skipped ones only while inside their date range
        private static final boolean isSurveyAvailable(Survey survey) {
            return survey.getState() == SurveyState.OPEN || survey.getState() == SurveyState.SKIPPED
                    && new DateTime(survey.getStartDate(), DateTimeZone.UTC).isBeforeNow()
                    && new DateTime(survey.getEndDate(), DateTimeZone.UTC).isAfterNow();
        }

        // Keeps the locally stored version of a survey that is already known
        private static final Survey preferStoredSurvey(List<String> storedIds, List<Survey> storedSurveys, Survey newSurvey) {
            // storedIds already contains the id, so the stream finds a stored survey and get()
            // returns it.
            return storedIds.contains(newSurvey.getId())
                    ? StreamSupport.stream(storedSurveys).filter(localSurvey -> hasSameId(newSurvey, localSurvey)).findAny().get()
                    : newSurvey;
        }

        /**
         * The survey's key is the value of the given property, read as readSurveyProperty does.
         */
        public static final String getSurveyKey(KProperty1 property, Survey survey) {
            return readSurveyProperty(property, survey);
        }

        private static final String readSurveyProperty(KProperty1 property, Survey survey) {
            // The property must yield a String, or the cast fails.
            return (String) property.get(survey);
        }

        private static final boolean hasId(String surveyId, Survey survey) {
            return StringsKt.equals(survey.getId(), surveyId, false);
        }

        private static final boolean hasSameId(Survey newSurvey, Survey localSurvey) {
            return StringsKt.equals(localSurvey.getId(), newSurvey.getId(), false);
        }

        private static final Survey replaceIfSameId(Survey updatedSurvey, Survey survey) {
            // Every stored entry whose id matches is replaced, so duplicate ids all get the
            // updated survey.
            return !StringsKt.equals(survey.getId(), updatedSurvey.getId(), false) ? survey : updatedSurvey;
        }
    }
}
