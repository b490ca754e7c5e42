package app.util

import app.storage.SharedPreferencesLocalStorage
import com.velsazo.startcollege.R
import util.AppContext

/**
 * Settings shared by the whole app. The back end's base URL is R.string.api_base_url unless the
 * "api_base_url" preference points elsewhere.
 */
object AppSettings {
    var configId: Int
        get() = SharedPreferencesLocalStorage.getInstance().configId
        set(value) = SharedPreferencesLocalStorage.getInstance().setConfigId(value)

    val baseUrl: String
        get() = androidx.preference.PreferenceManager.getDefaultSharedPreferences(AppContext.getContext())
            .getString("api_base_url", null) ?: AppContext.getString(R.string.api_base_url)
}
