/*
 * Adds the stored bearer token and the session and user-agent headers to each outgoing Apollo HTTP
 * request before passing it down the chain.
 */
package app.account.auth

import app.auth4.AuthStore
import app.settings.AppConstant
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

class RequestAuthInterceptor(
    private val authorizationDataSource: AuthStore,
    private val appConstant: AppConstant
) : HttpInterceptor {

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain
    ): HttpResponse {
        val newRequest = request.newBuilder()
        val authState = authorizationDataSource.getOrLoadAuthState()

        // A null or empty access token means the request is sent with no Authorization header.
        val token = authState.accessToken
        if (!token.isNullOrEmpty()) {
            newRequest.addHeader("Authorization", "Bearer $token").build()
        }

        val session = authorizationDataSource.getOrLoadSession()
        // A missing session value is sent as an empty header rather than left out, so this header
        // is always present.
        newRequest.addHeader("RiskifiedID", session.riskifiedSession ?: "")
        newRequest.addHeader("Riskified-User-Agent", appConstant.getUserAgent())

        return chain.proceed(newRequest.build())
    }
}
