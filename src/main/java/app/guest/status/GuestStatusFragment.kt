/*
 * Shows a guest the membership status screen and walks them through getting their tier. The state
 * is either sign-in or a valid birthdate. The check button branches on authorization: signed-in
 * users go through a birthdate check and then a profile request, and guests are handed to the host
 * activity through Callbacks. Date-picker submissions first save the birthdate in
 * MembershipViewModel and only on success chain into the same profile request. Results arrive as
 * RedeemState values that toggle the loading indicator and pick which alert to show, while a
 * separate flow collector hides or shows the sign-in row.
 */
package app.guest.status

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import app.auth.BaseTabActivity
import app.state.RedeemState
import app.loyalty.viewmodel.MembershipViewModel
import app.res.StringResources
import app.ui.setBoldTypeface
import app.util.ext.wrapFragment
import com.vallario.app.databinding.FragmentStatusGuestBinding
import com.vallario.core.common.data.auth.AuthorizationState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import java.util.Date

/**
 * Membership status screen for guests. The user either signs in or confirms a date of
 * birth, after which the status is requested from [MembershipViewModel]. It also links
 * to the FAQ page and shows alerts for the error states.
 */
class GuestStatusFragment : BaseStatusFragment() {
    /**
     * Callback interface for hosting activities to define behavior when
     * the user requests to check their tier or sign in.
     */
    interface Callbacks {
        /**
         * Called when the user requests to sign in.
         */
        fun onSignInRequested()

        /**
         * Called when the user requests to check their tier status.
         */
        fun onTierCheckRequested()
    }

    /**
     * Set in onAttach only when the host activity implements Callbacks, and cleared in onDetach,
     * so calls through it silently do nothing otherwise.
     */
    private var listener: Callbacks? = null
    /**
     * Assigned in onCreateView; every later callback that touches views reads it, so they must run
     * only after the view exists.
     */
    private var binding by wrapFragment<FragmentStatusGuestBinding>()

    private val viewModel by viewModels<MembershipViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) {
            listener = context
        }
    }

    /**
     * Does not inflate any menu items; it only sets the title and makes the hosting toolbar
     * transparent with zero colors, when the host is a BaseTabActivity.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        setActionBarTitle(getString(StringResources.title_membership_status))
        (activity as? BaseTabActivity)?.setupToolbar(
            backgroundColor = 0,
            titleColor = 0,
            transparent = true,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStatusGuestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Wires the view once it is available: starts the authorization observer and hooks up the
     * buttons. It also hands the picker the view model's validator and stored birthdate, so the
     * picker opens on the saved value.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        binding.apply {
            textViewTierFAQ.setBoldTypeface()

            observeAuthorizationState()

            cancelButton.setOnClickListener { onCheckClicked(it) }
            textViewTierFAQ.setOnClickListener { onFaqClicked(it) }

            this.datePicker.validator = viewModel.birthdateValidator
            this.datePicker.currentDate = viewModel.birthdate
            this.datePicker.setPositiveButton { onDatePositiveClicked() }
        }
    }

    /**
     * Only changes in whether an access token exists reach the UI, so repeated states with the
     * same token presence do not re-run updateSignInVisibility. Collection is paused whenever the
     * fragment drops below RESUMED.
     */
    private fun observeAuthorizationState() {
        lifecycleScope.launch {
            viewModel
                .authorizedFlow
                .distinctUntilChangedBy { state: AuthorizationState -> state.hasAccessToken() }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state: AuthorizationState ->
                    updateSignInVisibility(isAuthorized = state.hasAccessToken())
                }
        }
    }

    /**
     * Signed-in users are checked locally; guests are delegated to the host, which decides what a
     * tier check means for them.
     */
    private fun onCheckClicked(view: View) {
        if (viewModel.isAuthorized) {
            checkTierAndProceed()
        } else {
            listener?.onTierCheckRequested()
        }
    }

    private fun onFaqClicked(view: View) {
        openFaqUrl()
    }

    /**
     * The view model's birthdateValidator, held here under the name datePicker, is applied to
     * accountCreatedInstant after converting it to java.util.Date. Only a date it accepts starts
     * the loading state and the profile request; a rejected date shows the birthday prompt
     * instead.
     */
    private fun checkTierAndProceed() {
        if (viewModel.isAccountDateMissing) {
            showErrorMessage()
        } else {
            val datePicker = viewModel.birthdateValidator
            val date = Date.from(viewModel.accountCreatedInstant.toJavaInstant())
            if (datePicker.isValidDate(date)) {
                setLoading(true)
                observeStatus()
            } else {
                showDateDialogDelayed()
            }
        }
    }

    /**
     * Reuses the date picker's own display to surface the message rather than an alert dialog.
     */
    private fun showErrorMessage() {
        binding.datePicker.displayDatePicker(getString(StringResources.authorized))
    }

    /**
     * Posts to the main thread so the dialog appears 300 ms later instead of in the same frame as
     * the click that triggered it.
     */
    private fun showDateDialogDelayed() {
        val fragment= this
        Handler(Looper.getMainLooper()).postDelayed({
            showDateDialog(fragment)
        }, 300)
    }

    private fun showDateDialog(fragment: GuestStatusFragment) {
        val title = fragment.getString(StringResources.is_your_birthday)
        displayCustomAlert(
            title = title,
            message = fragment.getString(StringResources.yes),
        )
    }

    /**
     * Runs from the picker's positive button. The picked time in milliseconds is converted through
     * java.util.Date and java.time.Instant into a kotlinx Instant before the birthdate update
     * starts. A value the picker rejects shows the delayed prompt and never turns loading on.
     */
    private fun submitSelectedDate() {
        if (binding.datePicker.validate()) {
            setLoading(true)

            Date(binding.datePicker.timeInMillis).toInstant()?.let {
                this.observeStatusForDate(it.toKotlinInstant())
            }
        } else {
            showDateDialogDelayed()
        }
    }

    private fun onDatePositiveClicked() {
        submitSelectedDate()
    }

    /**
     * Each call launches a coroutine that registers a new LiveData observer tied to the view
     * lifecycle, so it stops when the view is destroyed. Success with data exactly true shows the
     * registration alert, whose button opens sign-in. Success with false or null data falls
     * through to the same error alert as the Error state.
     */
    private fun observeStatus() =
        lifecycleScope.launch {
            viewModel
                .observeProfile()
                .asLiveData()
                .observe(
                    viewLifecycleOwner,
                    Observer { redeemState ->
                        when (redeemState) {
                            is RedeemState.Success -> {
                                setLoading(false)

                                if (redeemState.data == true) {
                                    displayCustomAlert(
                                        title = getString(StringResources.signed_up),
                                        message = getString(StringResources.user_registered),
                                        positiveButton = getString(StringResources.close_clear),
                                        positiveAction = { openSignInScreen() },
                                    )
                                } else {
                                    displayCustomAlert(
                                        title = getString(StringResources.status_error_title),
                                        message = getString(StringResources.unable_to_retrieve),
                                        positiveButton = getString(StringResources.close_clear),
                                        positiveAction = {},
                                    )
                                }
                            }
                            is RedeemState.Error -> {
                                val title = getString(StringResources.status_error_title)
                                val message = getString(StringResources.unable_to_retrieve)
                                val closeString = getString(StringResources.close_clear)
                                setLoading(false)
                                displayCustomAlert(
                                    title = title,
                                    message = message,
                                    positiveButton = closeString,
                                    positiveAction = {},
                                )
                            }
                            is RedeemState.Loading -> setLoading(true)
                        }
                    },
                )
        }

    /**
     * Saves the birthdate first. Success does not clear loading here, because observeStatus keeps
     * the indicator until its own result arrives, while an Error ends loading with the generic
     * failure alert. The returned Job is not used by submitSelectedDate.
     */
    private fun observeStatusForDate(m: kotlinx.datetime.Instant): Job {
        return lifecycleScope.launch {
            viewModel
                .updateBirthdate(m)
                .asLiveData()
                .observe(
                    viewLifecycleOwner,
                    Observer { redeemState ->
                        when (redeemState) {
                            is RedeemState.Success -> {
                                observeStatus()
                            }
                            is RedeemState.Error -> {
                                val title = getString(StringResources.status_error_title)
                                val message = getString(StringResources.unable_to_retrieve)
                                val closeString = getString(StringResources.close_clear)
                                setLoading(false)
                                displayCustomAlert(
                                    title = title,
                                    message = message,
                                    positiveButton = closeString,
                                    positiveAction = {},
                                )
                            }
                            is RedeemState.Loading -> setLoading(true)
                        }
                    },
                )
        }
    }

    /**
     * The sign-in row's click handler is attached only while unauthorized; showing the row again
     * replaces the earlier handler rather than adding a second one.
     */
    private fun updateSignInVisibility(isAuthorized: Boolean) {
        binding.apply {
            if (!isAuthorized) {
                secondRowLayout.visibility = View.VISIBLE
                textViewSignIn.setBoldTypeface()
                textViewSignIn.setOnClickListener { onSignInTapped(it) }
            } else {
                secondRowLayout.visibility = View.GONE
            }
        }
    }

    private fun onSignInTapped(view: View) {
        listener?.onSignInRequested()
    }

    /**
     * Used only by the success alert's action, after the profile reports the user as registered.
     */
    private fun openSignInScreen() {
        (activity as? BaseTabActivity)?.requestSignIn()
    }

    /**
     * Opens whatever app handles ACTION_VIEW for the URI in appConstantValue. startActivity throws
     * ActivityNotFoundException when no installed app can handle it.
     */
    private fun openFaqUrl() {
        val sendIntent =
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(viewModel.appConstantValue)
            }
        startActivity(sendIntent)
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle; all state comes from the view model.
         */
        fun newInstance(): GuestStatusFragment {
            return GuestStatusFragment()
        }
    }
}
