package locator

import app.util.AppSettings
import call.NetworkCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.ApiService
import service.CacheApi
import service.DispatcherApi
import service.StorageApi

/**
 * Builds the back end's services with Retrofit over one OkHttp client, at the base URL that
 * AppSettings holds when the locator is first asked for.
 */
class ServiceLocator private constructor(baseUrl: String) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addCallAdapterFactory(NetworkCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val apiService: ApiService = retrofit.create(ApiService::class.java)
    val dispatcherApi: DispatcherApi = retrofit.create(DispatcherApi::class.java)
    val cacheApi: CacheApi = retrofit.create(CacheApi::class.java)
    val storageApi: StorageApi = retrofit.create(StorageApi::class.java)

    companion object {
        private var instance: ServiceLocator? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): ServiceLocator =
            instance ?: ServiceLocator(AppSettings.baseUrl).also { instance = it }

        /**
         * Drops the services, so the next getInstance builds them at the current base URL.
         */
        @JvmStatic
        @Synchronized
        fun reset() {
            instance = null
        }
    }
}
