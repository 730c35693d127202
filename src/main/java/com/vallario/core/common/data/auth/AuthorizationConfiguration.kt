/*
 * Loads an OAuth client configuration from a raw JSON resource, checks it, and exposes its values
 * as properties. The constructor starts a coroutine on the given scope and dispatcher. That
 * coroutine reads and parses the resource, then fills the lateinit fields through requireString,
 * requireUri and parseUri. Callers should await join() before reading those fields, because
 * reading one before the coroutine assigns it throws. The companion shares one instance through a
 * weak reference.
 */
package com.vallario.core.common.data.auth

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import app.settings.OauthEnvironment
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okio.buffer
import okio.source
import org.json.JSONException
import org.json.JSONObject

class AuthorizationConfiguration(
    context: Context,
    configResourceId: Int,
    private val environment: OauthEnvironment,
    private val externalScope: CoroutineScope = GlobalScope,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Assigned in init before the load starts, because the load coroutine reads it.
     */
    val resources: Resources
    /**
     * This and the other lateinit fields are assigned only inside the load coroutine, in
     * declaration order.
     */
    lateinit var clientId: String
    lateinit var scope: String
    lateinit var page: String
    lateinit var redirectUri: Uri
    lateinit var authEndpointUri: Uri
    private var httpsRequired = false
    /**
     * Handle to the load coroutine, kept so join() can await it.
     */
    private var loadJob: Job? = null

    /**
     * Holds the message of an InvalidConfigurationException caught in init; isValid reads it.
     */
    private var configError: String? = null

    class InvalidConfigurationException : Exception {
        constructor(reason: String) : super(reason)
        constructor(reason: String, cause: Throwable) : super(reason, cause)
    }

    init {
        // Must precede startConfigLoad, since the coroutine opens the resource through this field.
        resources = context.resources
        try {
            startConfigLoad(context, configResourceId)
        } catch (ex: InvalidConfigurationException) {
            configError = ex.message
        }
    }

    /**
     * A missing key gives an empty string from optString, so it ends up null like a blank value.
     * Example: "  abc\n" gives "abc", and "   " gives null.
     */
    private fun optTrimmedString(key: String, json: JSONObject): String? {
        val value = json.optString(key) ?: return null
        // Strips leading and trailing characters at or below a space, then maps empty to null
        var trimmedStart = 0
        var trimmedEnd = value.length - 1
        var isWhitespaceTrimmingEnabled = true
        while (trimmedStart <= trimmedEnd) {
            // One loop runs two phases. While the flag is true it advances the start past
            // whitespace; at the first other character the flag flips and it walks the end
            // backward. For "   " the start passes the end, leaving an empty range.
            val isCurrentCharWhitespace = value[if (isWhitespaceTrimmingEnabled) trimmedStart else trimmedEnd] <= ' '
            if (!isWhitespaceTrimmingEnabled) {
                if (!isCurrentCharWhitespace) {
                    break
                }
                trimmedEnd--
            } else if (isCurrentCharWhitespace) {
                trimmedStart++
            } else {
                isWhitespaceTrimmingEnabled = false
            }
        }
        var string: String? = value.subSequence(trimmedStart, trimmedEnd + 1).toString()

        if (TextUtils.isEmpty(string)) {
            string = null
        }

        return string
    }

    /**
     * Checks run in this order, and the first failure throws. "/authorize" fails as not absolute,
     * and an absolute URI with "?x=1" fails the query check.
     */
    private fun parseUri(uriStr: String, fieldName: String): Uri {
        val uri: Uri
        try {
            uri = Uri.parse(uriStr)
        } catch (ex: Throwable) {
            throw InvalidConfigurationException("$fieldName could not be parsed", ex)
        }

        if (!uri.isHierarchical || !uri.isAbsolute) {
            throw InvalidConfigurationException("$fieldName must be hierarchical and absolute")
        }

        if (!TextUtils.isEmpty(uri.encodedUserInfo)) {
            throw InvalidConfigurationException("$fieldName must not have user info")
        }

        if (!TextUtils.isEmpty(uri.encodedQuery)) {
            throw InvalidConfigurationException("$fieldName must not have query parameters")
        }

        if (!TextUtils.isEmpty(uri.encodedFragment)) {
            throw InvalidConfigurationException("$fieldName must not have a fragment")
        }

        return uri
    }

    private fun optUri(key: String, json: JSONObject): Uri? {
        val uriStr = optTrimmedString(key, json) ?: return null
        return parseUri(uriStr, key)
    }

    private fun requireString(key: String, json: JSONObject): String {
        return optTrimmedString(key, json)
            ?: throw InvalidConfigurationException(
                "$key is required but not specified in the configuration"
            )
    }

    private fun requireUri(key: String, json: JSONObject): Uri {
        return optUri(key, json)
            ?: throw InvalidConfigurationException(
                "$key is required but not specified in the configuration"
            )
    }

    /**
     * The intent is limited to this app's own package, so only its own browsable activities count.
     * An empty result means unhandled.
     */
    private fun isUriHandled(context: Context, uri: Uri): Boolean {
        val intent = Intent()
        intent.setPackage(context.packageName)
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = uri
        val handlers = context.packageManager.queryIntentActivities(intent, 0)
        return !handlers.isEmpty()
    }

    private fun startConfigLoad(context: Context, configResourceId: Int) {
        // Reads and validates the raw JSON configuration in the background
        loadJob = externalScope.launch(defaultDispatcher) {
            val configInputStream = resources.openRawResource(configResourceId)
            val bufferedSource = configInputStream.source().buffer()
            val configBuffer = okio.Buffer()

            var configJson: JSONObject
            try {
                // Reads the whole stream into the buffer, which is then decoded as UTF-8.
                bufferedSource.readAll(configBuffer)
                configJson = JSONObject(configBuffer.readString(Charsets.UTF_8))
            } catch (ex: IOException) {
                throw InvalidConfigurationException("Failed to read configuration: ${ex.message}")
            } catch (ex: JSONException) {
                throw InvalidConfigurationException("Unable to parse configuration: ${ex.message}")
            }

            clientId = requireString("client_id", configJson)
            scope = requireString("authorization_scope", configJson)
            page = requireString("page", configJson)
            redirectUri = requireUri("redirect_uri", configJson)
            // This check runs after redirectUri is assigned, so a failing config can leave the
            // earlier fields set.
            if (!isUriHandled(context, redirectUri)) {
                throw InvalidConfigurationException(
                    "redirect_uri is not handled by any activity in the app"
                )
            }

            // The environment base URL is joined by plain concatenation with the configured value.
            // The result must still pass parseUri, so a relative base fails the absolute check.
            authEndpointUri = parseUri(
                environment.oauthUrl + requireString("authorization_endpoint_uri", configJson),
                "authorization_endpoint_uri"
            )

            // Defaults to true when the key is absent.
            httpsRequired = configJson.optBoolean("https_required", true)
        }
    }

    /**
     * Suspends until the load coroutine finishes. It returns at once if the load is already done.
     */
    suspend fun join() {
        loadJob?.join()
    }

    /**
     * True when no message was recorded, whether configError is null or empty.
     */
    val isValid: Boolean
        get() = configError.isNullOrEmpty()

    companion object {
        // Volatile so the unlocked first read in getInstance sees the latest reference.
        @Volatile
        private var instanceRef: WeakReference<AuthorizationConfiguration?> =
            WeakReference(null)

        private fun createInstance(
            context: Context,
            configResourceId: Int,
            environment: OauthEnvironment,
            externalScope: CoroutineScope
        ): AuthorizationConfiguration {
            return AuthorizationConfiguration(context, configResourceId, environment, externalScope)
        }

        // Uses double-checked locking. The arguments are used only when a new instance is built;
        // while the cached one is still reachable they are ignored. Once nothing else holds it,
        // the weak reference may clear, and the next call builds a new instance and reloads.
        fun getInstance(
            context: Context,
            configResourceId: Int,
            environment: OauthEnvironment,
            externalScope: CoroutineScope
        ): AuthorizationConfiguration {
            var instance: AuthorizationConfiguration? = instanceRef.get()
            if (instance == null) {
                synchronized(this) {
                    instance = instanceRef.get()
                    if (instance == null) {
                        instance = createInstance(context, configResourceId, environment, externalScope)
                        instanceRef = WeakReference(instance)
                    }
                }
            }
            // Non-null here, because the instance was either read from the reference or just
            // created under the lock.
            return instance!!
        }
    }
}
