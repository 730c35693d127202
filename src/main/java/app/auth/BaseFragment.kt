/*
 * Gives fragments one base that forwards loading, alert, permission, reCAPTCHA, authentication and
 * navigation calls to the host activity. Most helpers cast the host to BaseActivity2 unchecked, so
 * another host type makes them throw, and a detached fragment mostly skips the call or gets false,
 * null or an empty string back. onViewCreated runs the abstract setupWebView before the
 * onViewsReady hook, and loadFragment pushes sibling fragments through the parent fragment
 * manager.
 */
package app.auth

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.network2.ApiResult
import app.network2.ErrorResponse
import app.res.ResourceIds
import app.res.StringResources
import toolbar.ToolbarHost
import app.ui.registerAccessibilityUpdates

abstract class BaseFragment : Fragment() {

    open fun setLoading(show: Boolean) {
        activity?.let { (it as BaseActivity2).showLoading(show) }
    }

    protected fun requestPermission(requestPermissions: Boolean): Boolean {
        // Yields false when no activity is attached.
        return activity?.let { (it as BaseActivity2).requestLocationPermission(requestPermissions) } ?: false
    }

    protected fun checkPermissions(
        permissions: Array<String>,
        requestPermissions: Boolean = true
    ): Boolean? {
        // Returns null rather than false when detached; the array is spread into the host's vararg
        // parameter, so requestPermissions must be passed by name after it.
        return activity?.let {
            (it as BaseActivity2).checkPermissions(
                *permissions,
                requestPermissions = requestPermissions
            )
        }
    }

    fun displayCustomAlert(
        title: String,
        message: String? = null,
        positiveButton: String = getString(android.R.string.ok),
        positiveAction: ((DialogInterface) -> Unit)? = null,
        cancelable: Boolean = false,
        negativeButton: String? = null,
        negativeAction: ((DialogInterface) -> Unit)? = null,
        dismissListener: ((DialogInterface) -> Unit)? = null
    ) {
        activity?.let {
            (it as BaseActivity2).displayCustomAlert(
                title,
                message,
                positiveButton,
                positiveAction,
                cancelable,
                negativeButton,
                negativeAction,
                dismissListener
            )
        }
    }

    /**
     * Only error.reason is shown. Because the defaulted title comes before the required error, a
     * caller keeping the default title must pass error by name.
     */
    fun displayErrorAlert(
        title: String = getString(StringResources.error_alert_title),
        error: ErrorResponse,
        onDismissListener: (() -> Unit)? = null
    ) {
        displayErrorAlert(title, error.reason, onDismissListener)
    }

    fun displayErrorAlert(
        title: String = getString(StringResources.error_alert_title),
        message: String?,
        onDismissListener: (() -> Unit)? = null
    ) {
        displaySingleButtonAlert(
            title = title,
            message = message,
            button = getString(StringResources.alert_button_text),
            cancelable = false,
            clickListener = onDismissListener
        )
    }

    /**
     * The loading indicator is cleared first so it does not stay up behind the alert; the String
     * argument picks the message overload, which shows one non-cancelable button.
     */
    fun displayError(error: String) {
        setLoading(false)
        val title = getString(StringResources.error_title)
        displayErrorAlert(title, error)
    }

    protected fun displaySingleButtonAlert(
        title: String,
        message: String? = null,
        button: String? = null,
        cancelable: Boolean = false,
        clickListener: (() -> Unit)? = null,
        negativeButton: String? = null,
        negativeAction: (() -> Unit)? = null
    ) {
        activity?.let {
            (it as BaseActivity2).displaySingleButtonAlert(
                title,
                message,
                button,
                cancelable,
                clickListener,
                negativeButton,
                negativeAction
            )
        }
    }

    val titleText: String
        get() {
            return (activity?.title ?: "") as String
        }

    /**
     * The nullable cast lets a detached fragment skip the call, but a non-null host that is not a
     * DeepLinkActivity makes the cast throw.
     */
    fun openDeeplink(deeplink: Uri) {
        (activity as DeepLinkActivity?)?.handleDeepLink(deeplink, false)
    }

    fun hasSession(): Boolean {
        // True only when there is an access token. It is false when detached.
        return activity?.let { (it as BaseActivity2).getAccessToken() } != null
    }

    protected fun performAction() {
        activity?.let { (it as BaseActivity2).hideKeyboard() }
    }

    protected fun initReCaptcha(
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        activity?.let {
            (it as BaseActivity2).initReCaptcha(
                onSuccess,
                onFailure
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabling the options menu is what makes onPrepareOptionsMenu run, which WebFragment uses
        // to reapply the activity title.
        setHasOptionsMenu(true)
        childFragmentManager.registerAccessibilityUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWebView runs before onViewsReady so subclasses find their views configured in that
        // hook.
        setupWebView(savedInstanceState)
        onViewsReady()
    }

    protected open fun onViewsReady() {
        // no-op
    }

    protected abstract fun setupWebView(savedInstanceState: Bundle?)

    /**
     * Optionally pops the top entry, then adds or replaces the fragment in viewContainer and, by
     * default, records it on the back stack. The tag and back-stack name both default to the
     * fragment's simple class name.
     */
    open fun loadFragment(
        fragment: BaseFragment,
        shouldPopBackStack: Boolean = false,
        enter: Int = 0,
        exit: Int = 0,
        popEnter: Int = 0,
        popExit: Int = 0,
        fragmentTag: String? = null,
        viewContainer: Int = ResourceIds.content_frame,
        addToBackStack: Boolean = true,
        replaceFragment: Boolean = false
    ) {
        // popBackStackImmediate is synchronous, so the pop finishes before the new transaction is
        // built.
        if (shouldPopBackStack) parentFragmentManager.popBackStackImmediate()
        // The fragment in content_frame is found regardless of viewContainer and marked so
        // accessibility services ignore it and its descendants while it is covered.
        parentFragmentManager.findFragmentById(ResourceIds.content_frame)?.view?.setImportantForAccessibility(
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        )
        // commit() schedules the transaction, so the new fragment is not yet attached when this
        // method returns.
        parentFragmentManager.beginTransaction().apply {
            // Trace with enter=A, exit=B and no pop animations: replacing gives (A, 0, B, 0), so B
            // plays on pop enter; adding gives (A, B, A, B), so pops reuse the forward pair. Any
            // other mix, all zeros included, passes through unchanged.
            if ((enter != 0 && exit != 0) && (popEnter == 0 && popExit == 0)) {
                if (replaceFragment) {
                    setCustomAnimations(enter, 0, exit, 0)
                } else {
                    setCustomAnimations(
                        enter,
                        exit,
                        enter,
                        exit
                    )
                }
            } else {
                setCustomAnimations(
                    enter,
                    exit,
                    popEnter,
                    popExit
                )
            }
            if (replaceFragment) {
                replace(
                    viewContainer,
                    fragment,
                    fragmentTag ?: fragment::class.java.simpleName
                )
            } else {
                add(
                    viewContainer,
                    fragment,
                    fragmentTag ?: fragment::class.java.simpleName
                )
            }
            if (addToBackStack) {
                this.addToBackStack(fragmentTag ?: fragment::class.java.simpleName)
            }
        }.commit()
    }

    fun showCustomAction(
        customAction: BaseActivity2.EntryPoint?,
        callback: ((Any?) -> Unit)?,
        errorCallback: ((Any?) -> Unit)?
    ) {
        activity?.let {
            (it as BaseActivity2).performAuthenticated2(
                customAction,
                callback,
                errorCallback
            )
        }
    }

    open fun setTitleRes(titleId: Int) {
        // getString needs an attached context, so unlike setTitle this throws when the fragment is
        // detached.
        setTitle(getString(titleId))
    }

    /**
     * Does nothing when the host is not a ToolbarHost.
     */
    open fun setTitle(title: CharSequence?) {
        (activity as? ToolbarHost<*>)?.setToolbarTitle(title)
    }

    fun setActionBarTitle(value: String?) {
        activity?.title = value
    }

    fun openUrl(url: String) {
        (activity as? BaseActivity2)?.openUrl(url)
    }

    protected fun resetAuthFlow() {
        activity?.let {
            (it as BaseActivity2).resetAuthFlow()
        }
    }

    fun startAuth(
        isCreateAccount: Boolean = false,
        isIntermediateLogin: Boolean = false
    ): LiveData<ApiResult<*>>? {
        // Returns null unless the host is a LoginAuthActivity.
        if (activity != null && (activity is LoginAuthActivity)) {
            return (activity as LoginAuthActivity).startAuthorizationLogin(
                isCreateAccount,
                isIntermediateLogin
            )
        }
        return null
    }
}
