package com.vallario.app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.auth.BaseActivity2
import app.auth.LoginAuthActivity
import app.network2.ApiResult

/**
 * The screens' base activity under the name the store-mode screens use: it signs in through its
 * OAuth flow ([LoginAuthActivity]).
 */
typealias BaseOauthActivity = BaseActivity2

/**
 * Adds [fragment] over the host's fragment container, on the back stack, with the given
 * animations. Does nothing outside a [BaseActivity2].
 */
fun Fragment.addFragment(fragment: Fragment, enterAnim: Int = 0, exitAnim: Int = 0) {
    (activity as? BaseActivity2)?.loadFragment(
        fragment,
        addToBackStack = true,
        enterAnimation = enterAnim,
        exitAnimation = exitAnim
    )
}

/**
 * An error alert with a retry button ([positiveCallback]) and, when [negativeText] is given, a
 * cancel button ([negativeCallback]).
 */
fun Fragment.showErrorMessage(
    title: String,
    message: String?,
    positiveText: String,
    positiveCallback: (() -> Unit)?,
    cancelable: Boolean,
    negativeText: String? = null,
    negativeCallback: (() -> Unit)? = null
) {
    (activity as? BaseActivity2)?.displaySingleButtonAlert(
        title, message, positiveText, cancelable, positiveCallback, negativeText, negativeCallback
    )
}

/**
 * A message with one button that runs [positiveCallback]; [positiveDismiss] makes the alert
 * cancelable by tapping outside it as well.
 */
fun Fragment.showMessageDialog(
    title: String,
    message: String?,
    positiveButtonText: String,
    positiveDismiss: Boolean = true,
    positiveCallback: (() -> Unit)? = null
) {
    (activity as? BaseActivity2)?.displaySingleButtonAlert(
        title, message, positiveButtonText, positiveDismiss, positiveCallback, null, null
    )
}

/**
 * Starts the sign-in (or, with [isCreateAccount], the create-account) flow of the host; null
 * when the host cannot sign in.
 */
fun Fragment.startAuthentication(isCreateAccount: Boolean = false): LiveData<ApiResult<*>>? =
    (activity as? LoginAuthActivity)?.startAuthorizationLogin(isCreateAccount)
