package service;

import call.NetworkCall;

import com.velsazo.mijnstucommapp.models.config.Module;

import java.util.Map;

import retrofit2.http.GET;

public interface CacheApi {
    @GET("config")
    NetworkCall<Map<String, Module>> getNewConfig();
}
