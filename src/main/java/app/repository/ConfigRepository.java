/*
 * Gives access to module configuration and to session state. Module configs are loaded from the
 * preferences service into LiveData, and selectModuleConfig writes the chosen id to the global
 * AppSettings before it reloads them. The other methods read or clear the stored session, token
 * and config, or the in-memory session cache.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;
import app.session.SessionCache;
import app.storage.SharedPreferencesLocalStorage;
import app.util.AppSettings;

import com.velsazo.mijnstucommapp.models.config.Module;

import java.util.Map;

public final class ConfigRepository extends BaseRepository {
    private final SharedPreferencesLocalStorage storage;

    public ConfigRepository(SharedPreferencesLocalStorage storage) {
        this.storage = storage;
    }

    public final MutableLiveData<Resource<Map<String, Module>>> getModuleConfigs() {
        return loadAsLiveDataWithRefresh(getPreferences().getNewConfig(), false);
    }

    public final boolean hasNoSession() {
        return !storage.hasSession();
    }

    public final boolean hasStoredToken() {
        // An empty token string counts as no stored token.
        return storage.getToken().length() > 0;
    }

    public final void clearStoredConfig() {
        storage.clearConfig();
    }

    public final void clearSessionCache() {
        SessionCache.getInstance().clear();
    }

    public final MutableLiveData<Resource<Map<String, Module>>> selectModuleConfig(int configId) {
        // The global config id is set before the reload starts.
        AppSettings.INSTANCE.setConfigId(configId);
        return getModuleConfigs();
    }
}
