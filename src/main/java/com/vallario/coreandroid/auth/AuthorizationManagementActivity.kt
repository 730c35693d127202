/*
 * Drives a sign-in through the browser across two resumes. The companion builds the launch intent,
 * which carries the browser intent and the request as JSON. onCreate restores these, from saved
 * state when there is one, and the first onResume opens the browser. The next onResume turns the
 * redirect into a result and finishes. redirectIntent is how the redirect reaches the running
 * instance, through onNewIntent, and authStarted must survive saved state so that a recreated
 * activity does not reopen the browser.
 */
package com.vallario.coreandroid.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.vallario.core.common.data.auth.AuthorizationRequest
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.common.data.loyaltyPartners.NikeAuthRequest
import com.vallario.core.common.data.loyaltyPartners.NikeAuthorizationResponse
import kotlinx.serialization.json.Json

/**
 * Starts the browser intent of an authorization request and, once [RedirectUriReceiverActivity]
 * brings the redirect back here, finishes with the parsed response as its result (RESULT_OK), or
 * with RESULT_CANCELED when the user came back without a redirect.
 */
class AuthorizationManagementActivity : Activity() {
    /**
     * Set once the browser intent is launched; every later onResume is taken as the return from
     * the browser.
     */
    private var authStarted = false
    private var authIntent: Intent? = null
    private var requestJson: String? = null
    private var isNikeRequest = false
    private var completeWithResult = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved bundle is wrapped in an Intent so that the same extra reads serve both a
        // recreated activity and a first launch.
        val state = savedInstanceState?.let { Intent().putExtras(it) } ?: intent
        authStarted = state.getBooleanExtra(KEY_AUTH_STARTED, false)
        authIntent = state.getParcelableExtra(KEY_AUTH_INTENT)
        requestJson = state.getStringExtra(KEY_REQUEST)
        isNikeRequest = state.getBooleanExtra(KEY_NIKE_REQUEST, false)
        completeWithResult = state.getBooleanExtra(KEY_COMPLETE_WITH_RESULT, true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets the next onResume read the redirect from intent.data.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!authStarted) {
            authIntent?.let { startActivity(it) }
            authStarted = true
            return
        }
        val redirect = intent.data
        val json = requestJson
        if (redirect == null || json == null) {
            setResult(RESULT_CANCELED)
        } else if (isNikeRequest) {
            // The request is decoded from the JSON the companion stored, so the response is built
            // together with the request it answers.
            val request = Json.decodeFromString(NikeAuthRequest.serializer(), json)
            setResult(RESULT_OK, NikeAuthorizationResponse.fromUri(request, redirect).toIntent())
        } else if (completeWithResult) {
            val request = Json.decodeFromString(AuthorizationRequest.serializer(), json)
            setResult(RESULT_OK, AuthorizationResponse.fromRedirectUri(request, redirect).toIntent())
        }
        // Finishes on every path after the browser was started, whether a result was set or not.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same keys onCreate reads, so authStarted stays true across recreation.
        outState.putBoolean(KEY_AUTH_STARTED, authStarted)
        outState.putParcelable(KEY_AUTH_INTENT, authIntent)
        outState.putString(KEY_REQUEST, requestJson)
        outState.putBoolean(KEY_NIKE_REQUEST, isNikeRequest)
        outState.putBoolean(KEY_COMPLETE_WITH_RESULT, completeWithResult)
    }

    companion object {
        private const val KEY_AUTH_STARTED = "authStarted"
        private const val KEY_AUTH_INTENT = "authIntent"
        private const val KEY_REQUEST = "authRequest"
        private const val KEY_NIKE_REQUEST = "nikeRequest"
        private const val KEY_COMPLETE_WITH_RESULT = "completeWithResult"

        fun authorizationIntent(
            context: Context,
            request: AuthorizationRequest,
            authIntent: Intent,
            completeWithResult: Boolean,
        ): Intent = Intent(context, AuthorizationManagementActivity::class.java)
            .putExtra(KEY_AUTH_INTENT, authIntent)
            .putExtra(KEY_REQUEST, request.toJson())
            .putExtra(KEY_COMPLETE_WITH_RESULT, completeWithResult)

        /**
         * KEY_COMPLETE_WITH_RESULT is left unset and reads as true, but the Nike branch is tested
         * before it anyway.
         */
        fun nikeAuthIntent(context: Context, request: NikeAuthRequest, authIntent: Intent): Intent =
            Intent(context, AuthorizationManagementActivity::class.java)
                .putExtra(KEY_AUTH_INTENT, authIntent)
                .putExtra(KEY_REQUEST, request.toJson())
                .putExtra(KEY_NIKE_REQUEST, true)

        /** Brings the running instance back to the front with the redirect as its data. */
        fun redirectIntent(context: Context, responseUri: Uri?): Intent =
            Intent(context, AuthorizationManagementActivity::class.java).apply {
                data = responseUri
                // SINGLE_TOP with CLEAR_TOP reuses the waiting instance, delivering the redirect
                // to onNewIntent instead of starting a new one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
    }
}
