package service;

import app.util.AppSettings;

import call.NetworkCall;

import com.velsazo.mijnstucommapp.models.config.Module;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CacheApi {
    /** The config of the selected id (AppSettings.configId), the plain one when none is selected. */
    default NetworkCall<Map<String, Module>> getNewConfig() {
        int configId = AppSettings.INSTANCE.getConfigId();
        return getNewConfig(configId < 0 ? null : configId);
    }

    @GET("config")
    NetworkCall<Map<String, Module>> getNewConfig(@Query("config_id") Integer configId);
}
