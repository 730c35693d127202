/*
 * Runs the sign-in flow and reports its outcome as an ApiResult through LiveData.
 * startAuthorizationLogin asks the view model for an authorization intent and launches it through
 * authLauncher. The activity result comes back to handleAuthCodeResult, which hands the response
 * to the repository, swaps the code for a token, then loads the account by one of two paths and
 * posts the outcome to the caller's LiveData. The callback classes turn callback-based account
 * APIs into suspend calls by resuming a continuation, while one lazily built view model is shared
 * by every step.
 */
package app.auth

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.AuthViewModel
import app.api.ApiResultCallback
import app.contentcards.ViewModelFactory as ViewModelFactory2
import app.auth3.AuthRepository
import app.network2.ApiResultKt
import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.res.StringResources
import app.tls.TokenResult
import com.braze.Braze
import com.vallario.app.App
import com.vallario.app.views.account.LoginActivity
import com.vallario.core.common.data.auth.AuthorizationException
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.common.data.auth.TokenResponse
import com.vallario.coreandroid.models.Account
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Default for shouldDisplayAuth, so a call to startAuthorizationLogin with no arguments passes
 * false to createAuthIntent.
 */
private const val DISPLAY_CREATE_ACCOUNT_PAGE = false

/**
 * Builds a dialog whose only button dismisses it; callers that may be off the main thread wrap the
 * call in Dispatchers.Main.
 */
private fun showAlertDialog(context: Context, title: String, message: String) {
    MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, null).show()
}

private fun showMessageDialog(context: Context, title: String, message: String) {
    MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, null).show()
}

/**
 * Subclasses supply authManager and showLoading; every other step of the flow is implemented here.
 */
abstract class LoginAuthActivity : BaseActivity() {
    /** The sign-in state and session; set by injection. */
    abstract val authManager: AuthRepository

    /** Shows or hides the screen's loading indicator. */
    abstract fun showLoading(show: Boolean)

    /**
     * Each activity result goes to handleAuthCodeResult together with the LiveData that
     * startAuthorizationLogin passes to launch.
     */
    val authLauncher = LiveResultLauncher(this, ::handleAuthCodeResult)

    /**
     * Created lazily from the companion factory, and used for the intent, token exchange, account
     * calls, refreshData and logOut.
     */
    private val viewModel: AuthViewModel by viewModels { createViewModelFactory(this) }

    /**
     * Each return path writes exactly one ApiResult into resultLiveData, so a caller observing it
     * always gets an outcome unless an exception escapes.
     */
    open suspend fun handleAuthCodeResult(result: ActivityResult, resultLiveData: MutableLiveData<ApiResult<*>>) {
        val resultIntent = result.data
        // A RESULT_OK with a null intent still counts as a failure.
        val success = resultIntent != null && result.resultCode == RESULT_OK
        if( !success) {
            // This path sets the value directly and shows no dialog, unlike the missing-code path
            // below.
            resultLiveData.value = ApiResult.ApiError<Any?>(null, null)
            return
        }
        val authResponse = AuthorizationResponse.fromIntent(resultIntent)
        val error = AuthorizationException.fromIntent(resultIntent)

        // This is done even if the response code may not be present in the response.
        val authRepository = authManager
        // The response and error are passed on even when either is null, before any check on the
        // code.
        authRepository.handleAuthorizationResponse(authResponse, error)

        // True only when the request's page is non-null and non-empty; any null in the chain gives
        // false.
        var openAccountPage = authResponse?.authRequest?.page?.isNotEmpty() == true
        val intermediateLogin = resultIntent.getBooleanExtra("intermediate_login", false)

        val code = authResponse?.authorizationCode
        // A response with an authorization code of "" takes this branch: it shows the failure
        // dialog and posts ApiError(null, null).
        if (authResponse == null || code.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                showAlertDialog(this@LoginAuthActivity,
                    getString(StringResources.error_title),
                    getString(StringResources.login_failed_message))
                resultLiveData.postValue(ApiResult.ApiError<Any?>(null, null))
            }
            return
        }

        withContext(Dispatchers.Main) {
            showLoading(true)
        }

        // Loading stays visible across the exchange and the account step; it is hidden only once
        // apiResult exists.
        val tokenResult = exchangeAuthCode(authResponse)

        val apiResult = handleTokenResult(tokenResult, openAccountPage, intermediateLogin)

        withContext(Dispatchers.Main) {
            showLoading(false)
            resultLiveData.postValue(apiResult)
        }
    }

    suspend fun exchangeAuthCode(authResponse: AuthorizationResponse): TokenResult<TokenResponse> {
        return viewModel.handleAuthorizationResponse(authResponse)
    }

    /**
     * Maps each kind of TokenResult to an ApiResult, and shows the failure dialog for both
     * non-success kinds.
     */
    suspend fun handleTokenResult(tokenResult: TokenResult<TokenResponse>, openAccountPage: Boolean, intermediateLogin: Boolean): ApiResult<*> {
        return when(tokenResult) {
            is TokenResult.Success -> {
                loginWithToken(tokenResult.data, openAccountPage, intermediateLogin)
            }
            is TokenResult.Failure -> {
                showErrorAlert()
                // A null error leaves the message and code null, while the status code is always
                // copied.
                ApiResult.ApiError<Any?>(ErrorResponse(tokenResult.statusCode,
                    tokenResult.error?.message, (tokenResult.error?.code)), null)
            }
            is TokenResult.Error -> {
                showErrorAlert()
                // Turn this into an API result.
                ApiResult.NetworkError<Any?>(tokenResult.exception)
            }
        }
    }

    private suspend fun showErrorAlert() {
        withContext(Dispatchers.Main) {
            showLoading(false)
            showAlertDialog(this@LoginAuthActivity,
                getString(StringResources.error_title),
                getString(StringResources.login_failed_message))
        }
    }

    /**
     * With an intermediate login, accounts come from fetchAccounts. Otherwise the account is
     * refreshed, and view-model data is reloaded only when that result counts as a success. Either
     * way the result is returned unchanged.
     */
    open suspend fun loginWithToken(token: TokenResponse, openAccountPage: Boolean, intermediateLogin: Boolean): ApiResult<*> {
        val apiResult = if (intermediateLogin) {
            fetchAccounts()
        } else {
            val result = requestAccountRefresh(openAccountPage)
            if( ApiResultKt.isSuccess(result) )
                viewModel.refreshData()
            result
        }
        return apiResult
    }

    /**
     * The session refresh runs on the IO dispatcher before the dialog is shown.
     */
    private suspend fun showLoginError() {
        withContext(Dispatchers.IO) {
            authManager.refreshSession()
        }
        showAlertDialog(this,
            getString(StringResources.error_title),
            getString(StringResources.login_failed_message))
    }

    /**
     * Suspends until AccountCallback resumes the continuation, which a plain Continuation allows
     * only once.
     */
    private suspend fun fetchAccounts(): ApiResult<*> {
        return suspendCoroutine {
            return@suspendCoroutine viewModel.addToCart(viewModel.cartItems, null,
                AccountCallback(it, this))
        }
    }

    private class AccountCallback(
        private val cont: Continuation<ApiResult<*>>,
        private val activity: LoginAuthActivity
    ) : ApiResultCallback {

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            onAccountLoaded(data as Account?, headers)
        }

        override suspend fun onResponse(response: ErrorResponse?) {
            // Partial-content responses neither resume nor show an error; the continuation is left
            // for another callback to resume.
            if (response?.isPartialContent() == true)
                return
            showLoginError()
            cont.resume(ApiResult.ApiError<Any?>(null, null))
        }

        override suspend fun onError(error: Throwable?) {
            showLoginError()
            cont.resume(ApiResult.NetworkError<Any?>(error))
        }

        suspend fun onAccountLoaded(account: Account?, headers: Map<*, *>?) {
            cont.resume(ApiResult.Success(account, headers))
        }

        private suspend fun showLoginError() {
            activity.showLoginError()
        }

    }

    /**
     * Fetches the account and launches the login screen when needed.
     */
    private suspend fun requestAccountRefresh(launchLoginIfNeeded: Boolean): ApiResult<*> {
        // Cancellable, so the callback checks isActive before it touches the continuation.
        return suspendCancellableCoroutine {
            return@suspendCancellableCoroutine App.instance.coreSettings.accountModule
                .fetchAccount(AccountFlowCallback(it, this, launchLoginIfNeeded))
        }
    }

    /**
     * Every callback first checks cont.isActive, which is false once the coroutine is cancelled or
     * already resumed, so late or repeated callbacks are dropped.
     */
    private class AccountFlowCallback(
        private val cont: CancellableContinuation<ApiResult<*>>,
        private val activity: LoginAuthActivity,
        private val launchLoginIfNeeded: Boolean
    ) : ApiResultCallback {

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            onAccountLoaded(data as Account?, headers)
        }

        override suspend fun onResponse(response: ErrorResponse?) {
            if (!cont.isActive) return
            if (response?.isPartialContent() == true) return
            activity.showLoginError()
            cont.resume(ApiResult.ApiError<Any?>(null, null))
        }

        override suspend fun onError(error: Throwable?) {
            if (!cont.isActive) return
            activity.showLoginError()
            cont.resume(ApiResult.NetworkError<Any?>(error))
        }

        suspend fun onAccountLoaded(account: Account?, headers: Map<*, *>?) {
            if (!cont.isActive) return
            // The login decision runs before the resume, so the caller continues only after any
            // LoginActivity start.
            activity.launchLoginIfNeeded(launchLoginIfNeeded)
            cont.resume(ApiResult.Success(account, headers))
        }

    }

    /**
     * Starts LoginActivity when viewModel.logOut() returns true or the flag is set. For example,
     * if logOut returns false and the flag is false, nothing starts; callUponCreate mirrors the
     * flag.
     */
    open suspend fun launchLoginIfNeeded(launchLoginIfNeeded: Boolean) {
        val isLoggedIn = viewModel.logOut()
        if (isLoggedIn || launchLoginIfNeeded) {
            startActivity(LoginActivity.createIntent(this, callUponLogin = true, callUponCreate = launchLoginIfNeeded))
        }
    }

    fun startAuthorizationLogin(
        shouldDisplayAuth: Boolean = DISPLAY_CREATE_ACCOUNT_PAGE,
        intermediateLogin: Boolean = false
    ): LiveData<ApiResult<*>> {
        val apiResult = MutableLiveData<ApiResult<*>>()
        // The LiveData is returned at once and filled later, and the Main dispatcher keeps
        // showLoading and the dialog on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading(true)
            val loginIntent = viewModel.createAuthIntent(this@LoginAuthActivity, shouldDisplayAuth, intermediateLogin)
            showLoading(false)
            if (loginIntent != null) {
                // The launch call itself runs on the Default dispatcher, and the result arrives
                // later through handleAuthCodeResult.
                withContext(Dispatchers.Default) {
                    authLauncher.launch(loginIntent, apiResult)
                }
            } else {
                showMessageDialog(this@LoginAuthActivity,
                    getString(StringResources.error_title),
                    getString(StringResources.login_start_failed_message))
                // A null intent ends the flow here with a dialog and ApiError(null, null), without
                // any activity result.
                apiResult.postValue(ApiResult.ApiError<Any?>(null, null))
            }
        }
        return apiResult
    }

    companion object {
        /**
         * Builds AuthViewModel from app-wide core modules plus a Braze instance taken from the
         * activity's application context.
         */
        private fun createViewModelFactory(activity: LoginAuthActivity): ViewModelProvider.Factory {
            return ViewModelFactory2 {
                val app = App.instance
                val coreSettings = app.coreSettings
                AuthViewModel(app,
                    coreSettings.accountModule,
                    coreSettings.cartModule,
                    coreSettings.riskifiedModule,
                    Braze.getInstance(activity.applicationContext)
                )
            }
        }
    }
}
