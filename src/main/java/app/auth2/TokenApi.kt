/*
 * Declares two POSTs to the same token path, one for refresh-token grants and one for
 * authorization-code exchange with a PKCE verifier, each sending its fields as query parameters
 * and sensor data as a header.
 */
package app.auth2

import com.vallario.core.common.data.auth.TokenResponse
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TokenApi {

    @POST("token")
    suspend fun refreshToken(
        @Header("X-acf-sensor-data") sensorData: String,
        @Query("grant_type") grantType: String,
        @Query("refresh_token") refreshToken: String?,
        @Query("client_id") clientId: String,
    ): Response<TokenResponse>

    @POST("token")
    suspend fun exchangeCode(
        @Header("X-acf-sensor-data") sensorData: String,
        @Query("grant_type") grantType: String,
        @Query("scope") scope: String,
        @Query("code") exchangeToken: String,
        @Query("code_verifier") codeVerifier: String,
        @Query("redirect_uri") redirectUri: String,
    ): Response<TokenResponse>
}
