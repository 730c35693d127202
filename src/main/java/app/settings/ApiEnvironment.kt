package app.settings

/**
 * Hosts of the commerce REST API, of Reflektion search and recommendations and of the sign-in
 * service for one environment. Both REST base URLs end in "/", as Retrofit requires;
 * [reflektionKey] is the path segment of every Reflektion call and [reflektionAuthorization] its
 * Authorization header. [name] tells the environments apart in analytics. [webUrl] is the root of
 * the web pages the app shows (terms, help, ...).
 */
data class ApiEnvironment(
    val name: String,
    val baseUrl: String,
    val reflektionBaseUrl: String,
    val reflektionKey: String,
    val reflektionAuthorization: String,
    val oauthUrl: String,
    val logoutUrl: String,
    val webUrl: String = "https://www.brand-b.example/"
) {
    companion object {
        val PRODUCTION = ApiEnvironment(
            "PRODUCTION",
            "https://api.retailer-one.example/api/",
            "https://reflektion.retailer-one.example/",
            "YOUR_REFLEKTION_KEY",
            "YOUR_REFLEKTION_AUTHORIZATION",
            "https://auth.retailer-one.example/",
            "https://auth.retailer-one.example/logout"
        )

        /**
         * Every service on one [host], such as "http://127.0.0.1:8484", each under its own path:
         * "/api/" for the commerce API, "/rfk/" for Reflektion, "/oauth/" for sign-in and "/web/" for
         * the web pages.
         */
        fun forHost(host: String): ApiEnvironment {
            val root = host.trimEnd('/')
            return PRODUCTION.copy(
                name = "CUSTOM",
                baseUrl = "$root/api/",
                reflektionBaseUrl = "$root/rfk/",
                oauthUrl = "$root/oauth/",
                logoutUrl = "$root/oauth/logout",
                webUrl = "$root/web/"
            )
        }
    }
}
