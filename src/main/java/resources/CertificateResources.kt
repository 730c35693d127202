package resources

import com.vallario.app.R

/**
 * Raw resources holding the certificates of the commerce API: the one its client trusts and the
 * one whose public key it pins.
 */
object CertificateResources {
    val TRUST_STORE = R.raw.trust_store
    val PINNED_CERTIFICATE = R.raw.pinned_certificate
}
