/*
 * Lazily builds one APIService for each host read from ConfigManager. Each runs on its own OkHttp
 * client with the configured timeouts, the shared interceptor when a context exists, optional body
 * logging, a Gson converter and the NetworkResponse call adapter. setExternalInterceptor must be
 * called before the first client is created, because the interceptor is resolved only once.
 */
package com.melrifen.styliticsdata.network

import com.google.gson.GsonBuilder
import com.melrifen.styliticsdata.config.ConfigManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitBuilder {

    /**
     * Resolved on first read and then fixed, so a later setExternalInterceptor call has no effect.
     * An external interceptor fully replaces NetworkInterceptor.
     */
    private val interceptor by lazy {
        externalInterceptor ?: NetworkInterceptor()
    }

    private var externalInterceptor: Interceptor? = null

    /**
     * The host and the other ConfigManager settings are read only once, when this property is
     * first accessed.
     */
    val dataApisRequest: APIService by lazy {
        createRetrofit(ConfigManager.dataApisHost()).create(APIService::class.java)
    }

    val deviceMetricsApiHost: APIService by lazy {
        createRetrofit(ConfigManager.deviceMetricsHost()).create(APIService::class.java)
    }

    val trackingApisRequest: APIService by lazy {
        createRetrofit(ConfigManager.trackingApisHost()).create(APIService::class.java)
    }

    fun setExternalInterceptor(externalInterceptor: Interceptor) {
        this.externalInterceptor = externalInterceptor
    }

    private fun createRetrofit(host: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient()
            .newBuilder()
            .connectTimeout(ConfigManager.timeoutInSecs(), TimeUnit.SECONDS)
            .readTimeout(ConfigManager.timeoutInSecs(), TimeUnit.SECONDS)
            .writeTimeout(ConfigManager.timeoutInSecs(), TimeUnit.SECONDS)
        // NetworkInterceptor casts the context to Application, so the interceptor is added only
        // when a context is set.
        if(ConfigManager.context() != null){
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        // Added after the interceptor, so it logs only requests that got past it. BODY level logs
        // headers and bodies.
        if (ConfigManager.enableDebugLogs()) {
            okHttpClientBuilder.addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }

        // HTTPS is used unless the environment settings name a host, which then serves every API
        // under "/outfits/". The host must not include a scheme.
        val baseUrl = ConfigManager.environmentHost()?.let { "${it.trimEnd('/')}/outfits/" } ?: "https://$host"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().create()
                )
            )
            .client(okHttpClientBuilder.build())
            .build()
    }
}
