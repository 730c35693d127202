/*
 * Turns one X.509 certificate from a raw resource into either a TLS configuration whose trust
 * store holds only that certificate, or an OkHttp pinner for its public key. The two methods are
 * independent, and each opens and parses the resource itself.
 */
package app.tls

import android.content.Context
import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner

/**
 * Builds TLS trust and certificate pins from a certificate stored as a raw resource.
 */
object TlsCertificates {

  fun loadTrustConfig(context: Context, rawRes: Int): Pair<SSLSocketFactory, X509TrustManager> {
    val cf = CertificateFactory.getInstance("X.509")
    val stream = context.resources.openRawResource(rawRes)
    val certificate = cf.generateCertificate(stream)
    val ks = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
      // Loading with null creates an empty keystore, so the resource certificate is its only
      // entry.
      load(null, null)
      setCertificateEntry("ca", certificate)
    }
    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
      init(ks)
    }
    val trustManagers = tmf.trustManagers
    // The socket factory and the returned trust manager must be the same object, so any layout
    // other than a single X509 manager aborts with IllegalStateException.
    if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
      error("Unexpected default trust managers:${trustManagers.contentToString()}")
    }
    val trustManager = trustManagers[0] as X509TrustManager
    val sslSocketFactory = SSLContext.getInstance("TLS").apply {
      init(null, arrayOf<TrustManager>(trustManager), null)
    }.socketFactory
    return Pair(sslSocketFactory, trustManager)
  }

  fun buildCertificatePinner(context: Context, rawRes: Int): CertificatePinner {
    val stream = context.resources.openRawResource(rawRes)
    val cert = CertificateFactory.getInstance("X.509").generateCertificate(stream) as X509Certificate
    // The pin hashes the encoded public key (SubjectPublicKeyInfo), so a reissued certificate with
    // the same key still matches.
    val digest = MessageDigest.getInstance("SHA-256").digest(cert.publicKey.encoded)
    val pin = Base64.encodeToString(digest, Base64.NO_WRAP)
    val pinString = "sha256/$pin"
    return CertificatePinner.Builder()
      .add("api.retailer-one.example", pinString)
      .add("api.retailer-two.example", pinString)
      .build()
  }
}
