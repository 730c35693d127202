/*
 * Declares Retrofit suspend endpoints for account data: a login POST carrying sensor data and a
 * device id as headers, purchase history and order details addressed by path ids, and a favorites
 * fetch.
 */
package app.auth2

import com.vallario.core.model.account.Login
import com.vallario.core.model.order.temporal.PurchaseDetails
import com.vallario.core.model.order.temporal.Purchases
import com.vallario.core.model.temporal.products.ShopProducts
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApi {

    /**
     * Login returns Response<Any>, so the body stays untyped and callers must interpret it
     * themselves.
     */
    @POST("Account/Login")
    suspend fun login(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("mobile-app-device-id") deviceId: String,
        @Body loginRequest: Login,
    ): Response<Any>

    @GET("Account/Preorders/History/{accountId}")
    suspend fun getPurchaseHistory(@Path("accountId") accountId: String): Response<Purchases>

    @GET("Account/Favorites")
    suspend fun getFavorites(): Response<ShopProducts>

    @GET("Account/OrderDetails/{orderId}")
    suspend fun getOrderDetails(@Path("orderId") orderId: String): Response<PurchaseDetails>
}
