/*
 * Finds feature highlights the user has not seen that fit the installed app version, and records
 * which ones were seen. fetchNewFeatures loads highlights through the dispatcher and drops those
 * whose ids are in the stored seen set. It then drops those whose version is newer than the app's
 * and hands the rest to the callback.
 */
package app.repository;

import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight;
import com.velsazo.mijnstucommapp.models.whats_new.Version;

import app.storage.SharedPreferencesLocalStorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.PackageInfoUtils;

public final class WhatsNewRepository extends BaseRepository {
    private final SharedPreferencesLocalStorage sharedPreferences;
    private final PackageInfoUtils packageInfoUtils;

    public WhatsNewRepository(SharedPreferencesLocalStorage sharedPreferences, PackageInfoUtils packageInfoUtils) {
        super();
        this.sharedPreferences = sharedPreferences;
        this.packageInfoUtils = packageInfoUtils;
    }

    /**
     * A missing or empty app version rejects every feature. Otherwise a feature passes when its
     * Version compares equal to or lower than the app's.
     */
    private final boolean isVersionCompatible(String featureVersion, String appVersion) {
        boolean compatible = true;
        if ((appVersion == null || appVersion.length() == 0)) {
            return false;
        } else {
            Version version = new Version(featureVersion);
            if (version.compareTo(new Version(appVersion)) > 0) {
                compatible = false;
            }

            return compatible;
        }
    }

    private final Set<String> getSeenIds() {
        return this.sharedPreferences.getSeenFeatureHighlightIds();
    }

    public final void fetchNewFeatures(final WhatsNewCallback callback) {
        this.getDispatcher().getFeatureHighlights().enqueue(networkResponse -> {
            // With no data the callback is never called, so the caller gets no result when the
            // request fails.
            if (networkResponse.getData() != null) {
                Set<String> seenIds = this.getSeenIds();
                Iterable<FeatureHighlight> features = networkResponse.getData();
                Collection<FeatureHighlight> unseenFeatures = new ArrayList<>();
                Iterator<FeatureHighlight> iterator = features.iterator();

                FeatureHighlight feature;
                while (iterator.hasNext()) {
                    feature = iterator.next();
                    // Seen ids are stored as strings, so the numeric id is converted before the
                    // lookup.
                    if (!seenIds.contains(String.valueOf(feature.getId()))) {
                        unseenFeatures.add(feature);
                    }
                }

                Collection<FeatureHighlight> compatibleFeatures = new ArrayList<>();
                iterator = unseenFeatures.iterator();

                while (iterator.hasNext()) {
                    feature = iterator.next();
                    if (this.isVersionCompatible(feature.getAppVersion(), this.packageInfoUtils.getVersionName())) {
                        compatibleFeatures.add(feature);
                    }
                }

                // Filtering runs seen-first, then by version. An empty list is still delivered
                // when every feature is filtered out.
                callback.onResult(new ArrayList<>(compatibleFeatures));
            }
        });
    }

    /**
     * Depends only on the stored flag, not on whether any unseen features exist.
     */
    public final boolean shouldShowWhatsNew() {
        return !this.sharedPreferences.isWhatsNewShown();
    }

    public final void markAsSeen(Set<String> ids) {
        this.sharedPreferences.addSeenFeatureHighlightIds(ids);
    }

    public interface WhatsNewCallback {
        void onResult(List<FeatureHighlight> features);
    }
}
