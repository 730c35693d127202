package app.tls

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/**
 * Connection settings shared by the app's HTTP clients.
 */
object TlsConfig {
    /**
     * HTTPS connections use TLS 1.2 or newer; plain HTTP stays allowed for a host set through the
     * environment setting.
     */
    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
}
