package oauth

/**
 * The partner (Nike) authorization endpoint of one environment.
 */
class NikeOauthEnvironment(private val authorizeUrl: String) {
    fun url(): String = authorizeUrl
}
