/*
 * Declares the HTTP endpoints as a Retrofit interface, and RetrofitBuilder creates one
 * implementation of it for each configured host. Every method is a suspend function whose result
 * is wrapped in NetworkResponse. That return type depends on the NetworkResponseAdapterFactory
 * registered in RetrofitBuilder. Paths are relative, so each one resolves against the base URL of
 * whichever client makes the call.
 */
package com.melrifen.styliticsdata.network

import com.melrifen.styliticsdata.config.ConfigManager
import com.melrifen.styliticsdata.model.Outfits
import com.melrifen.styliticsdata.model.ReplacementItem
import com.melrifen.styliticsdata.model.galleries.GalleryBundles
import com.melrifen.styliticsdata.model.olp.OutfitLandingPage
import com.melrifen.styliticsdata.model.shoptheset.ShopTheSet
import com.melrifen.styliticsdata.model.styledforyou.StyledForYou
import com.melrifen.styliticsdata.util.TrackingDataHandler
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface APIService {

    @GET("api/outfit-landing-page/{id}")
    suspend fun outfitLandingPage(
        @Path("id") outfitId: Int,
        @QueryMap filterInfo: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<OutfitLandingPage>

    /**
     * Gson serializes the list as a JSON array of objects, one object for each map.
     */
    @POST("api/engagements")
    suspend fun engagements(
        @Body trackingInfo: List<@JvmSuppressWildcards Map<String, @JvmSuppressWildcards Any>>
    ): NetworkResponse<Unit>

    @GET("api/shop-the-set")
    suspend fun shopTheSet(
        @QueryMap filterInfo: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<ShopTheSet>

    @GET("api/styled-for-you")
    suspend fun styledForYou(
        @QueryMap filterInfo: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<StyledForYou>

    @GET("api/items/replacements")
    suspend fun replacements(
        @QueryMap optionsInfo: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<Map<String, List<ReplacementItem>>>

    @GET("api/dynamic-galleries")
    suspend fun dynamicGalleries(
        @QueryMap filterInfo: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<GalleryBundles>

    @GET("api/outfits")
    suspend fun outfits(
        @QueryMap filterInfo: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<Outfits>

    /**
     * The Gson instance is built without serializeNulls, so entries whose value is null are left
     * out of the JSON body.
     */
    @POST("api/purchases")
    suspend fun purchases(
        @Body trackingInfo: Map<String, @JvmSuppressWildcards Any?>
    ): NetworkResponse<Unit>

    /**
     * Kotlin evaluates the defaults at each call, so the current UUID and client name are used.
     */
    @GET("api/experiences/{uuid}")
    suspend fun experiences(
        @Path("uuid") uuid: String = TrackingDataHandler.uuid,
        @Query("username") userName: String = ConfigManager.clientName(),
    ): NetworkResponse<Map<String,@JvmSuppressWildcards Any>>

    /**
     * The caller passes the API key on each request, and it is sent as the x-api-key header.
     */
    @POST("mobile-sdk-metrics")
    suspend fun deviceMetrics(
        @Header("x-api-key") apiKey: String,
        @Body deviceMetricsDetails: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<Unit>

    @POST("api/crashes")
    suspend fun crashes(
        @Header("x-api-key") apiKey: String,
        @Body crashLog: Map<String, @JvmSuppressWildcards Any>
    ): NetworkResponse<Unit>

}
