package pkce

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.regex.Pattern

/**
 * Proof Key for Code Exchange (RFC 7636) for the sign-in request: a random code verifier, its
 * S256 challenge, and a random state value.
 */
object Pkce {
    private const val MIN_CODE_VERIFIER_LENGTH = 43
    private const val MAX_CODE_VERIFIER_LENGTH = 128
    private const val CODE_VERIFIER_ENTROPY = 64
    private const val STATE_ENTROPY = 16
    private const val METHOD_S256 = "S256"
    private const val METHOD_PLAIN = "plain"
    private const val BASE64_FLAGS = Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE

    private val CODE_VERIFIER_PATTERN = Pattern.compile("^[0-9a-zA-Z\\-._~]+$")
    private val random = SecureRandom()

    fun generateState(): String = randomBase64Url(STATE_ENTROPY)

    /** 64 random bytes, base64url without padding: 86 characters. */
    fun generateCodeVerifier(): String = randomBase64Url(CODE_VERIFIER_ENTROPY)

    /**
     * Throws IllegalArgumentException unless the verifier is 43 to 128 characters of
     * [A-Za-z0-9-._~].
     */
    fun verify(codeVerifier: String) {
        require(codeVerifier.length >= MIN_CODE_VERIFIER_LENGTH) {
            "codeVerifier length is shorter than allowed by the PKCE specification"
        }
        require(codeVerifier.length <= MAX_CODE_VERIFIER_LENGTH) {
            "codeVerifier length is longer than allowed by the PKCE specification"
        }
        require(CODE_VERIFIER_PATTERN.matcher(codeVerifier).matches()) {
            "codeVerifier string contains illegal characters"
        }
    }

    /**
     * The base64url SHA-256 of the verifier; where SHA-256 is unavailable, the verifier itself
     * (the "plain" method, see [challengeMethod]).
     */
    fun challenge(codeVerifier: String): String =
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            Base64.encodeToString(digest.digest(codeVerifier.toByteArray(StandardCharsets.US_ASCII)), BASE64_FLAGS)
        } catch (e: NoSuchAlgorithmException) {
            codeVerifier
        }

    fun challengeMethod(): String =
        try {
            MessageDigest.getInstance("SHA-256")
            METHOD_S256
        } catch (e: NoSuchAlgorithmException) {
            METHOD_PLAIN
        }

    private fun randomBase64Url(byteCount: Int): String {
        val bytes = ByteArray(byteCount)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, BASE64_FLAGS)
    }
}
