package app.settings

/**
 * Hosts of the sign-in service for one environment. The authorization endpoint path from the
 * OAuth configuration is appended to [oauthUrl]; [logoutUrl] is the page that signs out and then
 * follows its redirectLogin parameter.
 */
data class OauthEnvironment(
    val oauthUrl: String,
    val logoutUrl: String
) {
    companion object {
        fun from(environment: ApiEnvironment) = OauthEnvironment(environment.oauthUrl, environment.logoutUrl)
    }
}
