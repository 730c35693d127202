/*
 * Runs the phone-number step of a reservation entry and returns the result to whoever started it.
 * onCreate reads product, store and size from the intent, shows PhoneEntryFragment, and subscribes
 * to three ViewModel results. Fragment listener callbacks start ViewModel requests, and the
 * observers choose the next fragment, dialog or exit. A submitted number goes either straight to
 * submitEntry or, when already verified, through a notification check and signInThen, whose token
 * feeds submitVerification. A successful submit returns the entry id and phone with RESULT_OK, and
 * the retryPending flag lets one failed submit trigger a single fresh verification request.
 */
package com.vallario.app.views.reservations

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.WinnersCircle.R
import com.google.android.material.textfield.TextInputEditText
import com.vallario.app.base.ActivityUtils
import com.vallario.app.customViews.ValidationEnabledEditText
import com.vallario.coreandroid.models.ReleaseProduct
import com.vallario.coreandroid.models.reservations.ReservationEntrySubmit
import utils.ViewShareHelper
import viewmodels.ReservationsViewModel
import ids.ViewIds
import errors.ReservationError
import factories.ViewModelFactory
import fragments.NotificationFragment
import fragments.PhoneEntryFragment
import fragments.VerificationFragment

class EnterPhoneActivity: ActivityUtils(), PhoneEntryFragment.Listener, VerificationFragment.Listener, NotificationFragment.Listener {

    /**
     * Assigned in onCreate and read by the listener callbacks that make requests, and by
     * onDestroy, so none of them may run before onCreate has assigned it.
     */
    private lateinit var reservationsViewModel: ReservationsViewModel

    /**
     * Product, store and size come from the launching intent and are passed unchanged to
     * submitEntry and submitVerification; phoneNumber holds the latest submitted or cleared
     * number.
     */
    private var releaseProduct: ReleaseProduct? = null
    private var store: String? = null
    private var size: String? = null
    private var phoneNumber: String? = null
    /**
     * Reported through stepIndex; advanceStep cycles it 0, 1, 2, then back to 0.
     */
    private var currentStep = 0
    /**
     * Recomputed on each read and true only when product, store and size are all non-null; for
     * example, a missing "arg_store" extra makes it false, and onCreate then shows the closing
     * alert.
     */
    private var hasRequiredFields: Boolean = false
        get() = !(releaseProduct == null || store == null || size == null)
    /**
     * Set by requestVerificationWithCaptcha; while it is true, a failed submit result starts one
     * more verification request instead of showing an error dialog.
     */
    private var retryPending = false

    override val stepIndex: Int
        get() = currentStep

    override fun advanceStep() {
        currentStep = if (currentStep == 2) 0 else (currentStep + 1)
    }

    override fun onPhoneSaved(phone: String) {
        onPhoneNumberSubmitted(phone)
    }

    override fun onPhoneCleared() {
        phoneNumber = ""
    }

    override fun onResendRequested() {
        // Passing true sets retryPending, so if the submit for this request fails,
        // retryVerification makes exactly one more attempt.
        requestVerificationWithCaptcha(true)
    }

    override fun onVerificationCodeEntered(code: String) {
        // The loading indicator stays visible until handleVerificationCodeResult turns it off.
        showLoading(true)
        reservationsViewModel.verifyCode(phoneNumber, code)
    }

    override fun onPhoneNumberSubmitted(phone: String) {
        phoneNumber = phone
        hideKeyboard()

        // Skip verification if the number is already verified
        if (reservationsViewModel.isPhoneVerified(phoneNumber)) {
            // This path shows loading later, inside requestVerificationWithCaptcha, after the
            // notification check has passed.
            verifyPlayServicesThenRequest()
        } else {
            // The outcome arrives through submitResult and is handled in handleSubmitResult.
            showLoading(true)
            reservationsViewModel.submitEntry(
                phone = phone,
                releaseProduct = releaseProduct,
                size = size,
                store = store
            )
        }
    }

    override fun onCancel() {
        finish()
    }

    /**
     * Shows an error message in a dialog
     */
    private fun showErrorMessage(errorMessage: String) {
        // Loading is hidden first so a spinner does not stay behind the dialog.
        showLoading(false)
        showErrorDialog(getString(R.string.error), errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initial setup of base views
        setupBaseViews()

        // Add observer to update toolbar when fragments are changed
        supportFragmentManager.addOnBackStackChangedListener {
            updateToolbarForFragment()
        }

        // Sets initial title of flow
        setTitle(getString(R.string.rez_event_phone_verification))

        // Set the toolbar back button
        setupToolbarBackButton(
            title = getString(R.string.back)
        )

        // Sets release product from passed through intent
        this.releaseProduct = intent?.extras?.getParcelable(
            "arg_release_product"
        )

        // Sets store from passed through intent
        this.store = intent?.extras?.getString(
            "arg_store"
        )

        // Sets size from passed through intent
        this.size = intent?.extras?.getString(
            "arg_size"
        )

        // The alert cannot be dismissed by tapping outside, and dismissing it finishes the
        // activity. Execution still continues below, so the ViewModel and the observers are set up
        // in both branches.
        if (hasRequiredFields) {
            showFragment(PhoneEntryFragment.newInstance())
        } else {
            showAlert(
                title = getString(R.string.generic_error_title),
                message = getString(R.string.main_error, getString(R.string.rez_event_phone_verification)),
                cancelable = false,
                onDismiss = { finish() }
            )
        }

        // Set viewmodel
        reservationsViewModel = ViewModelProvider(
            this,
            ViewModelFactory(EnterPhoneViewModelFactory)
        )[ReservationsViewModel::class.java]

        // Handle verify code response
        reservationsViewModel.verificationResult.observe(this, ::handleVerificationCodeResult)

        // Handle entry submit response
        reservationsViewModel.submitResult.observe(this, ::handleSubmitResult)

        // Handle sign in response
        reservationsViewModel.signInResult.observe(this, ::handleSignInResult)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the three observers; this relies on onCreate having assigned the lateinit
        // ViewModel.
        reservationsViewModel.verificationResult.removeObservers(this)
        reservationsViewModel.submitResult.removeObservers(this)
        reservationsViewModel.signInResult.removeObservers(this)
    }

    /**
     * Receives the outcome of verifyCode as an untyped value. Boolean true moves to
     * VerificationFragment, a ReservationError is shown as given, and false, null or any other
     * value shows ReservationError.UNKNOWN.
     */
    private fun handleVerificationCodeResult(result: Any?) {
        showLoading(false)
        when (result) {
            is Boolean -> {
                if (result) {
                    val current = supportFragmentManager.findFragmentById(R.id.viewContainer)
                    // Keeps a second VerificationFragment from being pushed when one is already on
                    // screen, and does nothing when the container is empty; onPhoneVerified is
                    // reported only together with that navigation.
                    if (current != null && current !is VerificationFragment) {
                        showFragment(VerificationFragment.newInstance(phoneNumber))
                        reservationsViewModel.onPhoneVerified()
                    }
                } else {
                    // retrieve error string from resources
                    val errorTitle = getString(R.string.generic_error_title)
                    // display the error
                    showError(title = errorTitle, error = ReservationError.UNKNOWN)
                }
            }
            is ReservationError -> {
                // retrieve error string from resources
                val errorTitle = getString(R.string.generic_error_title)
                // display the error
                showError(title = errorTitle, error = result)
            }
            else -> {
                // retrieve error string from resources
                val errorTitle = getString(R.string.generic_error_title)
                // display the error
                showError(title = errorTitle, error = ReservationError.UNKNOWN)
            }
        }
    }

    /**
     * Handles the outcomes of both submitEntry and submitVerification. Only a
     * ReservationEntrySubmit with success true ends the flow. Every failure, including a
     * ReservationError or null, either retries once when retryPending is set or shows an error
     * dialog.
     */
    private fun handleSubmitResult(result: Any?) {
        showLoading(false)
        when (result) {
            is ReservationEntrySubmit -> {
                hideKeyboard()
                if (result.success) {
                    val returnIntent = Intent()
                    // The caller reads these extras; phoneNumber is the last number submitted
                    // through this activity.
                    returnIntent.putExtra("arg_entry_id", result.entryId)
                    returnIntent.putExtra("arg_phone_number", phoneNumber)
                    setResult(RESULT_OK, returnIntent)
                    finish()
                } else {
                    // Example: a resend sets retryPending. The first failed submit lands here,
                    // retryVerification clears the flag and asks again, and a second failure shows
                    // the error.
                    if (retryPending) {
                        retryVerification()
                    } else {
                        // retrieve error string from resources
                        val errorTitle = getString(R.string.generic_error_title)
                        // display the error
                        showError(title = errorTitle, error = ReservationError.UNKNOWN)
                    }
                }
            }
            is ReservationError -> {
                if (retryPending) {
                    retryVerification()
                } else {
                    // retrieve error string from resources
                    val errorTitle = getString(R.string.generic_error_title)
                    // display the error
                    showError(title = errorTitle, error = result)
                }
            }
            else -> {
                if (retryPending) {
                    retryVerification()
                } else {
                    // retrieve error string from resources
                    val errorTitle = getString(R.string.generic_error_title)
                    // display the error
                    showError(title = errorTitle, error = ReservationError.UNKNOWN)
                }
            }
        }
    }

    /**
     * Boolean true continues to verification with retry enabled; any other outcome clears the
     * fields of the VerificationFragment if one is shown.
     */
    private fun handleSignInResult(result: Any?) {
        showLoading(false)
        when (result) {
            is Boolean -> {
                if (result) {
                    verifyPlayServicesThenRequest(retry = true)
                } else {
                    resetVerificationFragment()
                }
            }
            is ReservationError -> {
                resetVerificationFragment()
            }
            else -> {
                resetVerificationFragment()
            }
        }
    }

    /**
     * Checks whether notifications are enabled for the app. When they are disabled,
     * NotificationFragment is shown and no request is made here; the skip confirmation later
     * requests directly.
     */
    private fun verifyPlayServicesThenRequest(retry: Boolean = false) {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showPlayServicesDialog()
        } else {
            requestVerificationWithCaptcha(retry = retry)
        }
    }

    private fun showPlayServicesDialog() {
        showFragment(NotificationFragment.newInstance())
    }

    /**
     * Skip only opens the confirmation, and the super result is still returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_skip -> {
                showSkipConfirmation()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * retryPending is set before sign-in so handleSubmitResult sees it when the submit result
     * arrives. On success the sign-in token is sent with the stored phone, product, size and
     * store; on failure showErrorMessage clears the loading indicator.
     */
    private fun requestVerificationWithCaptcha(retry: Boolean = false) {
        retryPending = retry
        showLoading(true)
        signInThen(
            flow = ActivityUtils.Flow.REZ_ENTRY,
            onSuccess = {
                reservationsViewModel.submitVerification(
                    phoneNumber = phoneNumber,
                    releaseProduct = releaseProduct,
                    size = size,
                    store = store,
                    token = it
                )
            },
            onFailure = {
                showErrorMessage(getString(R.string.error_signing_in))
            }
        )
    }

    private fun resetVerificationFragment() {
        val current = supportFragmentManager.findFragmentById(R.id.viewContainer)
        // Acts only when a VerificationFragment is in the container; otherwise nothing changes.
        if (current != null && current is VerificationFragment) current.resetFields()
    }

    private fun retryVerification() {
        // Cleared before requesting so the new request runs with retry false, which limits each
        // request to one retry.
        retryPending = false
        requestVerificationWithCaptcha()
    }

    private fun showSkipConfirmation() {
        // The dialog cannot be cancelled, so the user must choose. Continuing requests
        // verification with retry enabled and does not check notifications again.
        showConfirmDialog(
            title = getString(R.string.rez_event_phone_notifications_are_you_sure),
            message = getString(R.string.rez_event_phone_notifications_skip_message),
            continueLabel = getString(R.string.continue_string),
            onContinue = {
                requestVerificationWithCaptcha(retry = true)
            },
            cancelable = false,
            cancelLabel = getString(R.string.cancel)
        )
    }

    /**
     * Runs on each back stack change. NotificationFragment hides the action bar and shows the skip
     * item; any other fragment restores the bar and the verification title and hides skip.
     */
    private fun updateToolbarForFragment() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.viewContainer)
        val verifyTitle = getString(R.string.rez_event_phone_verification)

        if (currentFragment != null) {
            when (currentFragment) {
                is NotificationFragment -> {
                    supportActionBar?.hide()
                    setTitle(getString(R.string.rez_event_phone_notification_button))
                    setMenuItemVisible(R.id.action_skip, true)
                }
                else -> {
                    supportActionBar?.show()
                    setTitle(verifyTitle)
                    setMenuItemVisible(R.id.action_skip, false)
                    if (currentFragment is PhoneEntryFragment) {
                        // focus the phone field and move the cursor to the end of its text
                        ViewShareHelper.focusView(
                            currentFragment.view?.findViewById<ValidationEnabledEditText>(ViewIds.phoneEditText)!!
                                .findViewById<TextInputEditText>(ViewIds.editText),
                            0
                        )
                        // Each lookup uses !!, so the fragment's view and its phone field must
                        // exist whenever this runs.
                        currentFragment.view?.findViewById<ValidationEnabledEditText>(ViewIds.phoneEditText)!!
                            .setSelection(
                                currentFragment.view?.findViewById<ValidationEnabledEditText>(ViewIds.phoneEditText)!!.text.length
                            )
                    }
                }
            }
        }
    }
}
