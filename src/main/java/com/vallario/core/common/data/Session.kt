/*
 * Holds the client's view of a server session and its tokens, rebuilt after each response by
 * merging that response's headers into the previous Session and persisted through toJson and
 * fromJson. Both header entry points funnel into buildSession, which keeps each old value whenever
 * its header is absent or empty and records the local time of the response. The server Date header
 * and that local stamp together let getElapsedSeconds estimate the current server time, which
 * isExpired and getBirthDateLimit rely on.
 */
package com.vallario.core.common.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Headers

@Serializable
data class Session(
    val expirationTimestamp: Long = 0,
    val key: String? = null,
    val cookie: String? = null,
    val lastRequestTimestamp: Long = 0,
    val lastKnownServerTimestamp: Long = 0,
    val akamaiCookie: String? = null,
    var riskifiedSession: String? = null,
    val jwt: String? = null,
    val hasStartedCheckout: Boolean = false,
) {
    val expirationDate: Date get() {
        val date = Calendar.getInstance()
        val serverTimestamp = getElapsedSeconds()
        date.timeInMillis = serverTimestamp * 1000
        return date.time
    }

    val isExpired: Boolean // Consider session expired if we haven't received a server response yet.
        get() {
            // expirationTimestamp is compared in seconds against the estimate from
            // getElapsedSeconds.
            return lastKnownServerTimestamp == 0L || expirationTimestamp < getElapsedSeconds()
        }

    // Builds a new riskified session from the key and the current time in milliseconds
    fun generateRiskifiedSession(): String {
        val session = key + Date().time
        // Stores the value on this instance as well as returning it, so a later toJson includes
        // it.
        riskifiedSession = session
        return session
    }

    /** The estimated current server time less one year: the bound the birth-date picker uses. */
    fun getBirthDateLimit(): Date {
        val date = Calendar.getInstance()
        date.timeInMillis = getElapsedSeconds() * 1000
        date.add(Calendar.YEAR, -1)
        return date.time
    }

    fun toJson(): String {
        return Json.encodeToString(this)
    }

    // Estimated current server time in seconds, based on the last known server time
    // and the time elapsed locally since the last request
    private fun getElapsedSeconds(): Long {
        val calendar = Calendar.getInstance()
        val timeDiff = calendar.timeInMillis - lastRequestTimestamp
        // Inputs are in milliseconds and the result is in seconds. For example, a server Date of
        // 1,000,000 ms seen at local 500,000 ms, with the local clock now at 530,000 ms, gives
        // 1,030 s.
        val elapsedTime = lastKnownServerTimestamp + timeDiff
        return elapsedTime / 1000
    }

    companion object {
        /**
         * Locale.US keeps the English day and month names of the HTTP Date header parseable
         * whatever the device locale.
         */
        private val DATE_FORMAT = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US)

        private fun buildSession(
            cookie: String?,
            sessionKey: String?,
            expires: String?,
            date: String?,
            akamaiCookie: String?,
            jwt: String?,
            oldSession: Session?
        ): Session? {
            val requestTimestamp = Calendar.getInstance()
            val oldSession = oldSession ?: Session()

            val serverTimestamp: Long? =
                if (date != null) DATE_FORMAT.parse(date)?.time else null
            // The expiration only moves forward: a header value below the stored one is raised to
            // it, so stored 2000 and header 1500 give 2000.
            val expirationTimestamp = expires?.toLong()?.coerceAtLeast(oldSession.expirationTimestamp) ?: oldSession.expirationTimestamp
            val sessionCookie = cookie?.ifEmpty { null } ?: oldSession.cookie
            val sessionKey = sessionKey?.ifEmpty { null } ?: oldSession.key
            val akamaiCookie = if (akamaiCookie.isNullOrEmpty()) oldSession.akamaiCookie else akamaiCookie
            // The JWT is also kept when the header is only whitespace, while the other strings are
            // replaced by any non-empty value.
            val jwt = if (jwt.isNullOrBlank()) oldSession.jwt else jwt

            return oldSession.copy(
                expirationTimestamp = expirationTimestamp,
                key = sessionKey,
                cookie = sessionCookie,
                lastRequestTimestamp = requestTimestamp.timeInMillis,
                lastKnownServerTimestamp = serverTimestamp ?: oldSession.lastKnownServerTimestamp,
                akamaiCookie = akamaiCookie,
                jwt = jwt
            )
        }

        /**
         * Map lookups match the header names exactly, including case.
         */
        fun fromHeaders(headers: Map<String, String>, oldSession: Session?): Session? {
            return buildSession(
                cookie = headers["X-Cookie"],
                sessionKey = headers["X-Session"],
                expires = headers["X-Session-Expires-At"],
                date = headers["Date"],
                akamaiCookie = headers["AkamaiCookie"],
                jwt = headers["X-JWT"],
                oldSession = oldSession
            )
        }

        fun fromHeaderValues(
            headers: Headers,
            oldSession: Session?
        ): Session? {
            // OkHttp's Headers.get matches names case-insensitively and returns the last value of
            // a repeated header.
            return buildSession(
                cookie = headers.get("X-Cookie"),
                sessionKey = headers.get("X-Session"),
                expires = headers.get("X-Session-Expires-At"),
                date = headers.get("Date"),
                akamaiCookie = headers.get("AkamaiCookie"),
                jwt = headers.get("X-JWT"),
                oldSession = oldSession
            )
        }

        fun fromJson(jsonString: String?): Session? {
            // Null or empty input and JSON the serializer rejects both yield null; fields absent
            // from the JSON take the constructor defaults.
            if (jsonString == null || jsonString.isEmpty()) return null
            return try {
                Json.decodeFromString<Session>(jsonString)
            } catch (e: SerializationException) {
                null
            }
        }
    }
}
