package oauth

import app.settings.ApiEnvironment

/**
 * The partner (Nike) authorization endpoint of one environment.
 */
class NikeOauthEnvironment(private val authorizeUrl: String) {
    fun url(): String = authorizeUrl

    companion object {
        /** The environment's sign-in authorize endpoint; the request's client id names the partner. */
        fun create(environment: ApiEnvironment) = NikeOauthEnvironment(environment.oauthUrl + "authorize")
    }
}
