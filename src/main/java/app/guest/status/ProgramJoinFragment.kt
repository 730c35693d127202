package app.guest.status

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.auth.WebFragment
import app.util.ext.wrapFragment
import app.loyalty.LoyaltyProfileViewModel
import app.res.AttrIds
import app.res.StringResources
import app.state.RedeemState
import ui.setVisibleOrGone
import com.vallario.app.customViews.ValidationEnabledDatePicker
import com.vallario.app.databinding.FragmentStatusProgramJoinBinding
import com.vallario.app.views.account.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import java.util.Date

class ProgramJoinFragment :
        HiltProgramJoinFragment() {

    /** Callback used by this Fragment to display a loading state */
    private var listener: LoadingListener? = null

    private var binding by wrapFragment<FragmentStatusProgramJoinBinding>()

    interface LoadingListener {
        fun setLoading(loading: Boolean)
    }

    private val viewModel: LoyaltyProfileViewModel by viewModels()

    /**
     * Starts a new auth flow and observes its state
     */
    private fun startObservingState() = lifecycleScope.launch {
        // Request to create an auth flow
        viewModel.createAuthFlow()
                // Transform to livedata
                .asLiveData()
                // Observe the response
                .observe(viewLifecycleOwner) { value: Any ->
                    // Handle authentication state
                    value as RedeemState<*>
                    // The cast throws ClassCastException if the flow emits anything other than a
                    // RedeemState. Each call creates a new auth flow with its own observer, which
                    // is removed when the view is destroyed.
                    handleRedeemState(value)
                }
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // All of these calls touch views, so they run on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            // Get the learn more link and update its visibility
            binding.textViewLearnMore.setVisibleOrGone(true)
            // Get the datepicker
            val datePicker: ValidationEnabledDatePicker = binding.datePicker
            // Set the validator
            datePicker.validator = viewModel.birthdateFormatter
            // Initialize the date
            datePicker.currentDate = viewModel.createdDate
            // Handle date confirmation
            datePicker.setPositiveButton { onDateConfirmed() }
            // Configure button
            binding.button.setOnClickListener { onContinueClicked() }
            // Configure link
            binding.textViewLearnMore.setOnClickListener { showLearnMoreDialog() }
        }
    }

    /**
     * Shows the correct popup based on authentication state
     */
    private fun handleRedeemState(redeemState: RedeemState<*>) =
            when (redeemState) {
                is RedeemState.Loading -> setLoading(true)
                is RedeemState.Error -> {
                    setLoading(false)
                    displayCustomAlert(getString(StringResources.errorTitle),
                            getString(StringResources.errorMessage),
                            getString(StringResources.dialogButton),
                            positiveAction = {
                                listener?.setLoading(false)
                            })
                }
                is RedeemState.Success -> {
                    setLoading(false)
                    // A Success whose value is false gets the same error alert as an Error state.
                    // The cast throws if the value is not a Boolean.
                    if (redeemState.value as Boolean) {
                        // Closing the success alert sets the host's loading state back to true,
                        // unlike both error alerts, which set it to false.
                        displayCustomAlert(getString(StringResources.successTitle),
                                getString(StringResources.successMessage),
                                getString(StringResources.dialogButton),
                                positiveAction = {
                                    listener?.setLoading(true)
                                })
                    } else {
                        displayCustomAlert(getString(StringResources.errorTitle),
                                getString(StringResources.errorMessage),
                                getString(StringResources.dialogButton),
                                positiveAction = {
                                    listener?.setLoading(false)
                                })
                    }
                }
            }

    /**
     * This path starts the auth flow directly, without the join request that onDateConfirmed sends
     * first.
     */
    private fun onContinueClicked() {
        // Show error if the birthdate is missing
        if (viewModel.isBirthdateMissing()) {
            showInvalidDateError()
            return
        }
        // Get the date validator
        val formatter = viewModel.birthdateFormatter
        // Convert the birthdate into a java Date
        val date = Date.from(viewModel.birthdate.toJavaInstant())
        // Show error if invalid
        if (!formatter.isValidDate(date)) {

            // The delayed error dialog appears after the date picker reacts to the failed check.
            showDatePickerErrorDelayed()
            return
        }
        // Show loading indicator
        setLoading(true)
        // Handle authentication
        startObservingState()
    }

    private fun showInvalidDateError() {
        // The date picker itself shows the missing-birthdate message.
        binding.datePicker.displayDatePicker(getString(StringResources.birthdateMissingError))
    }

    private fun showDatePickerErrorDelayed() {
        // Handler() binds to the calling thread's Looper, so the dialog runs on the main thread
        // 300 ms after the click.
        Handler().postDelayed({ showDatePickerErrorDialog() }, 300L)
    }

    private fun showDatePickerErrorDialog() {
        displayCustomAlert(getString(StringResources.invalidDateTitle), getString(StringResources.invalidDateMessage))
    }

    private fun showLearnMoreDialog() {
        // Create the fragment
        val fragment = WebFragment.newInstance(viewModel.appConstantValue,
                getString(StringResources.learnMoreTitle))
        // Show the web fragment
        loadFragment(fragment = fragment,
                enter = AttrIds.enter,
                exit = AttrIds.exit)
        // Set the action bar title
        setActionBarTitle(getString(StringResources.learnMoreTitle))
    }

    private fun onDateConfirmed() {
        // Check that the date is valid before continuing
        if (binding.datePicker.isValid()) {
            // Show loading indicator
            setLoading(true)
            // Extract date
            Date(binding.datePicker.timeInMillis).toInstant()
                    ?.run {
                        // If the picker yields no instant, no join request starts and the loading
                        // state set above stays on.
                        observeJoinResult(toKotlinInstant())
                    }
        } else {
            showDatePickerErrorDelayed()
        }
    }

    /**
     * Starts observing the flow for the join response
     */
    private fun observeJoinResult(date: kotlinx.datetime.Instant) = lifecycleScope.launch {
        viewModel
            .loadAccountByBirthdate(date)
            .asLiveData()
            .observe(viewLifecycleOwner) { value: Any ->
                value as RedeemState<*>
                handleJoinState(value)
            }
    }

    /**
     * Shows the correct popup based on the join state
     */
    private fun handleJoinState(joinState: RedeemState<*>) {
        // Only a successful join goes on to the auth flow. An error shows an alert whose dismissal
        // does nothing.
        when (joinState) {
            is RedeemState.Loading -> {
                // Show loading
                setLoading(true)
            }
            is RedeemState.Error -> {
                // Hide loading
                setLoading(false)
                // Show popup
                displayCustomAlert(getString(StringResources.errorTitle),
                        getString(StringResources.errorMessage),
                        getString(StringResources.dialogButton),
                        positiveAction = {
                            // no-op
                        })
            }
            is RedeemState.Success -> {
                // Since the join was a success, start the auth flow
                startObservingState()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setup display loading callback
        if (context is LoadingListener) {
            // If the host does not implement LoadingListener, the listener stays null and the
            // alert callbacks do nothing.
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the FragmentManager adds the returned root to the
        // container.
        binding = FragmentStatusProgramJoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops alert callbacks that fire after detach from reaching the old
        // activity.
        listener = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Set the action bar title
        setActionBarTitle(getString(StringResources.programJoinTitle))
        // Show up navigation support
        val activity = this.activity as? LoginActivity
        // Up navigation is shown only when the host is a LoginActivity. Other hosts only get the
        // title change.
        if (activity != null) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {
        fun newInstance(): ProgramJoinFragment {
            return ProgramJoinFragment()
        }
    }
}
