package pkce

/**
 * PKCE for the partner (Nike) sign-in: makes the code verifier, keeps the latest one for the code
 * exchange, and derives the S256 challenge sent in the authorization URL.
 */
object PkceCodec {
    /** The verifier of the latest partner request, set by [store]. */
    @Volatile
    var storedVerifier: String? = null
        private set

    /** A new random code verifier. */
    fun defaultChallenge(): String = Pkce.generateCodeVerifier()

    fun store(verifier: String) {
        storedVerifier = verifier
    }

    fun deriveChallenge(verifier: String): String = Pkce.challenge(verifier)
}
