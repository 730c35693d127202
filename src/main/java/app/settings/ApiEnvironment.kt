package app.settings

/**
 * Hosts of the commerce REST API and of Reflektion search and recommendations for one
 * environment. Both base URLs end in "/", as Retrofit requires; [reflektionKey] is the path
 * segment of every Reflektion call and [reflektionAuthorization] its Authorization header.
 */
data class ApiEnvironment(
    val baseUrl: String,
    val reflektionBaseUrl: String,
    val reflektionKey: String,
    val reflektionAuthorization: String
) {
    companion object {
        val PRODUCTION = ApiEnvironment(
            "https://api.retailer-one.example/api/",
            "https://reflektion.retailer-one.example/",
            "YOUR_REFLEKTION_KEY",
            "YOUR_REFLEKTION_AUTHORIZATION"
        )
    }
}
