/*
 * Session keeps a client's authentication state: cookie, session key, JWT, login token, expiry and
 * a pair of clocks used to estimate server time. Both public fromResponseHeaders overloads read
 * the same header names and pass them to one private merge step. That step overwrites only the
 * fields whose headers are present and records the local time and the server's Date. hasExpired
 * and serverDate rely on that clock pair. encode and decode store the whole object as encrypted
 * JSON under one preference key, and the extension functions copy a session or save it through the
 * app's session manager.
 */
package com.vallario.coreandroid.models

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import k9.AppGraph
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Headers
import y9.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every constructor property is serialized, including the private checkout flag, so encode and
 * decode keep it.
 */
@Serializable
class Session(
    var expirationTimestamp: Long = 0,
    var key: String? = null,
    var cookie: String? = null,
    var lastRequestTimestamp: Long = 0,
    var lastKnownServerTimestamp: Long = 0,
    var loginToken: String? = null,
    var akamaiCookie: String? = null,
    var riskifiedSession: String? = null,
    var jwt: String? = null,
    private var hasStartedCheckout: Boolean = false
) {

    /**
     * Whole seconds from serverTimestamp are scaled back to milliseconds, so this date has no
     * sub-second part.
     */
    val serverDate: Date
        get() {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = serverTimestamp * 1000
            return calendar.time
        }

    // Estimated current server time in seconds, from the last known server time plus the time elapsed locally
    private val serverTimestamp: Long
        get() = (lastKnownServerTimestamp + (Calendar.getInstance().timeInMillis - lastRequestTimestamp)) / 1000

    /**
     * Reading this property has a side effect: each read builds a new value from the key and the
     * current milliseconds, then stores it in riskifiedSession.
     */
    val newRiskifiedSession: String
        get() {
            riskifiedSession = key + Date().time.toString()
            return riskifiedSession!!
        }

    val isLogged: Boolean
        get() = !isGuest

    /**
     * A login token that is null, empty or only whitespace counts as a guest.
     */
    val isGuest: Boolean
        get() = loginToken.isNullOrBlank()

    companion object {
        private const val SESSION_CYPHER_KEY = "session_cypher_key"
        const val INTENT_SESSION_TIME_OUT: String = "intent_session_time_out"

        fun encode(session: Session) {
            val decoded = Json.encodeToString(session)
            PreferenceStore.putString(
                SESSION_CYPHER_KEY,
                decoded,
                encrypt = true
            )
        }

        // Returns null when nothing is stored; malformed JSON makes decodeFromString throw.
        fun decode(): Session? {
            val cypher =
                PreferenceStore.getString(key = SESSION_CYPHER_KEY, decrypt = true) ?: return null
            return Json.decodeFromString<Session>(cypher)
        }

        fun fromResponseHeaders(
            headers: Headers,
            session: Session? = null
        ): Session {
            return fromResponseHeaders(
                headers.get("X-Cookie"),
                headers.get("X-Session"),
                headers.get("x-session-expires-at"),
                headers.get("Date"),
                headers.get("AkamaiCookie"),
                headers.get("X-JWT"),
                session
            )
        }

        fun fromResponseHeaders(
            headers: Map<String, String>,
            session: Session? = null
        ): Session {
            return fromResponseHeaders(
                headers["X-Cookie"],
                headers["X-Session"],
                headers["x-session-expires-at"],
                headers["Date"],
                headers["AkamaiCookie"],
                headers["X-JWT"],
                session
            )
        }

        // Mutates and returns the given session, or a new one if none is given. A field changes
        // only when its header is non-null, and the JWT must also be non-blank. A non-numeric
        // expiry header makes toLong throw.
        private fun fromResponseHeaders(
            cookie: String?,
            key: String?,
            expiresAt: String?,
            date: String?,
            akamaiCookie: String?,
            jwt: String?,
            session: Session? = null
        ): Session {
            val internalSession = session ?: Session()

            cookie?.let { internalSession.cookie = it }
            key?.let { internalSession.key = it }
            expiresAt?.let { internalSession.expirationTimestamp = it.toLong() }

            akamaiCookie?.let { internalSession.akamaiCookie = it }

            if (jwt?.isNotBlank() == true) {
                internalSession.jwt = jwt
            }

            // The local time in milliseconds at this response, which serverTimestamp later
            // subtracts from the current time.
            internalSession.lastRequestTimestamp = Calendar.getInstance().timeInMillis
            date?.let {
                // The pattern matches the HTTP Date header form; Locale.US lets day and month
                // names parse whatever the device language is.
                val format = SimpleDateFormat("E, d MMM yyyy HH:mm:ss z", Locale.US)
                val parsedDate = format.parse(it)
                parsedDate?.let { internalSession.lastKnownServerTimestamp = it.time }
            }
            return internalSession
        }
    }

    fun hasExpired(): Boolean {
        // Expired when no server time has been recorded, or when the expiry in seconds is below
        // the estimated server seconds. Example: server time 1,000,000 ms was recorded at local
        // 5,000 ms and it is now local 8,000 ms, which gives an estimate of 1003 s, so an expiry
        // of 1002 counts as expired.
        return lastKnownServerTimestamp == 0L || expirationTimestamp < serverTimestamp
    }

    fun hasStartedCheckout(): Boolean {
        return hasStartedCheckout
    }

    fun notifyExpiration(context: Context) {
        // The broadcast is in-process only and goes to local receivers registered for
        // INTENT_SESSION_TIME_OUT.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(INTENT_SESSION_TIME_OUT))
    }

    fun startCheckout(hasStartedCheckout: Boolean = true) {
        this.hasStartedCheckout = hasStartedCheckout
    }

    /**
     * Regenerates the value on this instance and then persists it through the session manager's
     * preferences.
     */
    fun updateRiskifiedSession() {
        val newSession = newRiskifiedSession
        val sessionManager = AppGraph.instance.sessionManager()
        sessionManager.preferences().saveRiskifiedSession(newSession)
    }
}

/**
 * Arguments follow the constructor order; the private checkout flag is read through its accessor.
 */
fun Session.clone(): Session {
    return Session(
        expirationTimestamp,
        key,
        cookie,
        lastRequestTimestamp,
        lastKnownServerTimestamp,
        loginToken,
        akamaiCookie,
        riskifiedSession,
        jwt,
        hasStartedCheckout()
    )
}

// Stores a copy of the current session that carries this session's login token
fun Session.saveAndEncrypt() {
    val sessionManager = AppGraph.instance.sessionManager()
    // Cloning leaves the manager's current instance unchanged; only the login token comes from
    // this session.
    val updatedSession = sessionManager.currentSession().clone()
    updatedSession.loginToken = loginToken
    sessionManager.saveSession(updatedSession)
}
