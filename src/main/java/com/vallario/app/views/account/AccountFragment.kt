/*
 * Shows the account screen, switching its rows between signed-in and signed-out layouts and
 * showing either a loyalty join promo or a member status card. Deep-link flags read from the
 * arguments in onCreate are each acted on once, mostly when the auth state first reaches
 * updateAuthState. setupWebView wires the buttons and launches collectors over the view model's
 * auth, account and orders flows, and a successful sign-in or sign-out result runs it again.
 * Joining as a signed-in non-member first needs a birthdate. A stored date is validated before the
 * loyalty account status is requested; otherwise a stubbed date picker collects a date, the view
 * model saves it, and then the status is loaded. Every loyalty call reports RedeemState values,
 * which map to the loading indicator, alert dialogs or the member card.
 */
package com.vallario.app.views.account

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.AddressBaseFragment
import com.vallario.app.R
import com.vallario.app.customViews.StatusJoinPromoView
import com.vallario.app.customViews.StatusMemberPromoView
import com.vallario.app.customViews.ValidationEnabledDatePicker
import com.vallario.app.databinding.FragmentAccountBinding
import com.vallario.app.views.feedback.FeedbackActivity
import com.vallario.app.views.loyaltyPartners.NikeMemberAccessActivity
import com.vallario.core.model.account.Account
import com.vallario.core.model.loyalty.LoyaltyStatusTierType
import com.vallario.core.model.loyalty.Summary
import app.auth.WebFragment
import app.util.ext.wrapFragment
import extensions.addFragment
import app.ui.configureToolbar
import ui.setButtonState
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toKotlinInstant
import app.orders2.OrdersTabFragment
import app.network2.ApiResult
import app.network2.isSuccess
import app.state.RedeemState
import app.guest.status.LoyaltyStatusFragment
import app.account.LoyaltyViewModel2

/**
 * Row clicks come through this class's onClick, but only from rows registered with
 * setOnClickListener(this). setupWebView registers two rows for every auth state, and
 * updateAuthState registers the rest depending on whether the user is signed in.
 */
class AccountFragment : AddressBaseFragment(), View.OnClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but is not shared with the host activity.
     */
    private val accountViewModel: LoyaltyViewModel2 by viewModels()

    companion object {
        private const val ARG_DEEP_LINK_TO_PROFILE = "arg_deep_link_to_profile"
        private const val ARG_DEEP_LINK_TO_NPS = "arg_deep_link_to_nps"
        // Public, unlike its neighbours, because it is also the key of the boolean extra that
        // finishWithStatusTab puts in the activity result, and the reader of that result needs it.
        const val ARG_SHOULD_GO_TO_STATUS_TAB = "arg_should_go_to_status_tab"
        private const val ARG_DEEP_LINK_TO_SIGNIN = "arg_deep_link_to_signin"
        private const val ARG_DEEP_LINK_TO_NCM = "arg_deep_link_to_ncm"

        // Sets at most one flag. A null deepLinkScreen still gives an empty Bundle, so every
        // getBoolean in onCreate falls back to false; for example, NPS sets only
        // ARG_DEEP_LINK_TO_NPS.
        fun newInstance(deepLinkScreen: AccountActivity.Companion.DeepLinkScreen?): AccountFragment =
            AccountFragment().apply {
                arguments = Bundle().apply {
                    deepLinkScreen?.let {
                        when (it) {
                            AccountActivity.Companion.DeepLinkScreen.PROFILE ->
                                putBoolean(ARG_DEEP_LINK_TO_PROFILE, true)
                            AccountActivity.Companion.DeepLinkScreen.NPS ->
                                putBoolean(ARG_DEEP_LINK_TO_NPS, true)
                            AccountActivity.Companion.DeepLinkScreen.SIGNIN ->
                                putBoolean(ARG_DEEP_LINK_TO_SIGNIN, true)
                            AccountActivity.Companion.DeepLinkScreen.NCM ->
                                putBoolean(ARG_DEEP_LINK_TO_NCM, true)
                        }
                    }
                }
            }
    }

    private var binding by wrapFragment<FragmentAccountBinding>()
    /**
     * One-shot flag: updateAuthState clears it the first time it runs, so the profile screen is
     * pushed once, whichever auth branch ran.
     */
    private var deepLinkToProfile = false
    /**
     * Cleared inside handleNikeAccess, which only the signed-in branch of updateAuthState starts,
     * so a signed-out user never opens the partner screen from this flag.
     */
    private var deepLinkToNcm = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle reads as false, the same as an absent key.
        deepLinkToProfile = arguments?.getBoolean(ARG_DEEP_LINK_TO_PROFILE, false) ?: false

        // The NPS deep link is not stored as a flag; the feedback activity is started straight
        // from onCreate.
        arguments?.let { bundle ->
            if (bundle.getBoolean(ARG_DEEP_LINK_TO_NPS, false)) {
                openFeedback()
            }
        }

        deepLinkToSignin = arguments?.getBoolean(ARG_DEEP_LINK_TO_SIGNIN, false) ?: false
        deepLinkToNcm = arguments?.getBoolean(ARG_DEEP_LINK_TO_NCM, false) ?: false
    }

    /**
     * Although it is declared below onCreate, property initializers run at construction, before
     * onCreate, so the value assigned there is not reset to false.
     */
    private var deepLinkToSignin = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe cast below leaves the toolbar unconfigured when the host is any activity other
        // than AccountActivity.
        setActionBarTitle(getString(R.string.toolbar_account))
        (activity as? AccountActivity)?.configureToolbar()
    }

    /**
     * Order matters: trackAccountView fires before the alert and clearTracking after it. The
     * disclaimer alert, with currentCountry as its message, is shown on every resume, not just the
     * first.
     */
    override fun onResume() {
        super.onResume()
        accountViewModel.trackAccountView()
        displayCustomAlert(
            title = getString(R.string.investment_disclaimer_text),
            message = accountViewModel.currentCountry,
        )
        accountViewModel.clearTracking()
    }

    /**
     * Besides being an override, this is called again with null by handleLoginResult and
     * handleAuthMemberFlag after a successful result. Each call resets the listeners and launches
     * new collectors in lifecycleScope.
     */
    override fun setupWebView(savedInstanceState: Bundle?) {
        observeLifecycleState()

        // Wiring is crosswise: secondaryButton calls openPrimaryLink, which opens the partners
        // base URL page, and primaryButton calls openSecondaryLink, which opens the platform page.
        with(binding.secondaryButton) {
            setButtonState()
            setOnClickListener { view ->
                openPrimaryLink(view)
            }
        }

        with(binding.primaryButton) {
            setButtonState()
            setOnClickListener { view ->
                openSecondaryLink(view)
            }
        }

        // These two rows take clicks in every auth state. The other rows are registered or cleared
        // in updateAuthState.
        binding.layoutSecond.setOnClickListener(this)
        binding.layoutFifth.setOnClickListener(this)

        // distinctUntilChangedBy sits upstream of flowWithLifecycle, so its memory resets each
        // time collection restarts on resume. If the flow replays its latest value,
        // updateAuthState runs once per resume and then only when token presence flips; for
        // example, true, true, false gives two calls.
        lifecycleScope.launch {
            accountViewModel.authStateFlow
                .distinctUntilChangedBy { it.hasAccessToken() }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    updateAuthState(state.hasAccessToken())
                }
        }
        // flowWithLifecycle with no state argument collects while at least STARTED, unlike the two
        // auth collectors, which stop below RESUMED.
        lifecycleScope.launch {
            accountViewModel.accountFlow
                .flowWithLifecycle(lifecycle)
                .collect { account ->
                    bindAccount(account)
                }
        }

        // This collects the same auth flow without de-duplication, so the promo or the member card
        // is rebuilt on every emission.
        observeAuthState()
        // Both format arguments are literals, so this label changes only when these strings are
        // edited.
        binding.valueText.text = getString(R.string.value_and_version, "3.8.6 ", "109")
    }

    /**
     * Signed in: layoutFourth is hidden and layoutSixth, layoutThird, layoutTop and dividerTwo are
     * shown and made clickable. Signed out: the reverse, with only layoutFourth clickable. GONE
     * views receive no clicks, so the hidden rows need no listener cleared.
     */
    private fun updateAuthState(isAuthorized: Boolean) {
        with(binding) {
            if (isAuthorized) {
                layoutFourth.visibility = View.GONE
                layoutSixth.visibility = View.VISIBLE
                layoutSixth.setOnClickListener(this@AccountFragment)
                layoutThird.visibility = View.VISIBLE
                layoutTop.visibility = View.VISIBLE
                dividerTwo.visibility = View.VISIBLE
                layoutTop.setOnClickListener(this@AccountFragment)
                layoutThird.setOnClickListener(this@AccountFragment)
                // Starts a partner sync coroutine each time the signed-in branch runs.
                handleNikeAccess()
            } else {
                layoutFourth.visibility = View.VISIBLE
                layoutSixth.visibility = View.GONE
                layoutThird.visibility = View.GONE
                layoutTop.visibility = View.GONE
                dividerTwo.visibility = View.GONE
                layoutTop.setOnClickListener(null)
                layoutFourth.setOnClickListener(this@AccountFragment)
            }

            // Runs after either branch, so the profile deep link is pushed even when signed out.
            if (deepLinkToProfile) {
                deepLinkToProfile = false
                parentFragmentManager.addFragment(
                    fragment = ProfileFragment.newInstance(),
                    enterAnimation = R.anim.enter,
                    exitAnimation = R.anim.exit,
                )
            }
            if (deepLinkToSignin) {
                // The flag is cleared before observing, because a successful sign-in reruns
                // setupWebView and then updateAuthState, which would otherwise subscribe again.
                deepLinkToSignin = false
                observeAccountActivityState()
            }
        }
    }

    /**
     * fullName goes into footerSubText and email into footerText, on every account emission while
     * started.
     */
    private fun bindAccount(account: Account) {
        with(binding) {
            footerSubText.text = account.fullName
            footerText.text = account.email
        }
    }

    /**
     * isMember is the presence of an id token (see observeAuthState). Only true/true gets the live
     * status card. true/false gets the promo that leads to checkMembership, and false/any gets the
     * promo that leads to sign-in.
     */
    private fun handleAuthState(isAuthorized: Boolean, isMember: Boolean) {
        if (isAuthorized && isMember) {
            observeAuthStateResumed()
        } else {
            showJoinPromo(isAuthorized, isMember)
        }
    }

    /**
     * The join and learn-more lambdas capture the flags of this call, and each call replaces them.
     * The member card is hidden first so that only one of the two views shows.
     */
    private fun showJoinPromo(
        isAuthorized: Boolean,
        isMember: Boolean
    ) {
        with(binding) {
            memberPromo.visibility = View.GONE
            joinPromo.apply {
                setClickListenerForJoinButton {
                    onJoinClick(isAuthorized, isMember)
                }
                setClickListenerForTextViewLearnMore {
                    onLearnMoreClick()
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null loyaltyNumber leaves the status number text and its descriptions as they were.
     * Otherwise the number is appended directly after the status_number text, so a number 123
     * reads as that text immediately followed by 123.
     */
    private fun bindSummary(summary: Summary) {
        with(binding) {
            val memberPromoView: StatusMemberPromoView = memberPromo
            joinPromo.visibility = View.GONE
            with(memberPromoView) {
                summary.loyaltyNumber?.let {
                    binding.imageViewLogo.contentDescription =
                        getString(R.string.status_member_promo_status_number_tap, it)
                    binding.textViewStatusNumber.text = String.format(
                        getString(R.string.status_number) + "%s",
                        it
                    )
                    binding.textViewStatusNumber.contentDescription =
                        getString(R.string.status_member_promo_status_number_label)
                }
                binding.textViewTotalPoints.text = summary.pointsBalance
                binding.textViewTotalPoints.contentDescription =
                    summary.pointsBalance + getString(R.string.status_member_promo_total_points)
                // Only GA_STATUS gets the black card label. Every other tier falls to the generic
                // your_card text and its description.
                when (summary.currentStatusTier) {
                    LoyaltyStatusTierType.GA_STATUS -> {
                        binding.textViewStatusState.text =
                            getString(R.string.status_member_promo_black_card)
                        binding.textViewStatusState.contentDescription =
                            getString(R.string.status_member_promo_status_card_accessibility)
                    }
                    else -> {
                        binding.textViewStatusState.text =
                            getString(R.string.your_card)
                        binding.textViewStatusState.contentDescription =
                            getString(R.string.status_member_promo_card_accessibility)
                    }
                }
            }
            memberPromoView.setClickListenerForTextViewStatusNumber {
                memberPromoView.onStatusNumberClick()
            }
            memberPromoView.setClickListenerForTextViewViewMyStatus {
                memberPromoView.onViewStatusClick()
            }
            memberPromoView.visibility = View.VISIBLE
        }
    }

    /**
     * Signed-in non-members go to the birthdate and membership check. Otherwise requestGuestSignIn
     * gets !isAuthorized: a guest starts auth and the result is observed, while a signed-in member
     * gets null and nothing is observed.
     */
    private fun StatusJoinPromoView.onJoinClick(
        isAuthorized: Boolean,
        isMember: Boolean
    ) {
        if (isAuthorized && !isMember) {
            checkMembership()
        } else {
            requestGuestSignIn(!isAuthorized)
                ?.observe(viewLifecycleOwner) { requestResult ->
                    handleAuthMemberFlag(requestResult)
                }
        }
    }

    private fun handleAuthMemberFlag(requestResult: ApiResult<*>) {
        // Any failed result is ignored here. Success rebuilds the screen through setupWebView, as
        // handleLoginResult does.
        if (requestResult.isSuccess()) {
            setupWebView(null)
        }
    }

    private fun StatusJoinPromoView.onLearnMoreClick() {
        openHelp()
    }

    private fun StatusMemberPromoView.onStatusNumberClick() {
        openAccountDetails()
    }

    private fun StatusMemberPromoView.onViewStatusClick() {
        finishWithStatusTab()
    }

    private fun openAccountDetails() {
        parentFragmentManager.addFragment(
            fragment = LoyaltyStatusFragment.newInstance(),
            enterAnimation = R.anim.enter_side,
            exitAnimation = R.anim.exit_side,
        )
    }

    private fun finishWithStatusTab() {
        // Passes the literal result code with ARG_SHOULD_GO_TO_STATUS_TAB set to true, then
        // finishes so the caller receives both. With no activity, neither step happens.
        activity?.setResult(
            10018,
            Intent().apply {
                putExtra(ARG_SHOULD_GO_TO_STATUS_TAB, true)
            }
        )
        activity?.finish()
    }

    private fun openFeedback() {
        startActivity(Intent(context, FeedbackActivity::class.java))
        // overridePendingTransition must follow startActivity directly for these animations to
        // apply to this transition.
        activity?.overridePendingTransition(R.anim.enter, R.anim.exit_hold)
    }

    override fun onClick(view: View?) {
        // Any id not listed falls to Unit and is ignored.
        when (view?.id) {
            R.id.layoutSignOut -> {
                (activity as? AccountActivity)?.secondaryState()
                    ?.observe(viewLifecycleOwner) { logoutResult ->
                        handleLoginResult(logoutResult)
                    }
            }
            R.id.layoutSignIn -> {
                observeAccountActivityState()
            }
            R.id.layoutProfile -> {
                parentFragmentManager.addFragment(
                    fragment = ProfileFragment.newInstance(),
                    enterAnimation = R.anim.enter_side,
                    exitAnimation = R.anim.exit_side,
                )
            }
            R.id.layoutOrders -> {
                // The only destination here that passes pop animations and asks explicitly to be
                // added to the back stack.
                parentFragmentManager.addFragment(
                    fragment = OrdersTabFragment.newInstance(),
                    enterAnimation = R.anim.enter,
                    exitAnimation = R.anim.hold,
                    popEnter = R.anim.hold,
                    popExit = R.anim.pop_exit,
                    isAddingToBackStack = true,
                )
            }
            R.id.layoutTerms -> {
                parentFragmentManager.addFragment(
                    fragment = WebFragment.newInstance(
                        accountViewModel.brandName,
                        getString(R.string.toolbar_terms),
                        false
                    ),
                    enterAnimation = R.anim.enter_side,
                    exitAnimation = R.anim.exit_side,
                )
            }
            R.id.layoutWebLink -> {
                parentFragmentManager.addFragment(
                    fragment = WebFragment.newInstance(
                        accountViewModel.clientId,
                        getString(R.string.sign_out),
                        false
                    ),
                    enterAnimation = R.anim.enter_side,
                    exitAnimation = R.anim.exit_side,
                )
            }
            R.id.layoutFeedback -> {
                openFeedback()
            }
            else -> Unit
        }
    }

    private fun checkMembership() {
        // The picker path returns early. loadAccountStatus runs only after confirmBirthDate saves
        // a date through observeLoyaltyForDate.
        if (accountViewModel.hasNoBirthdate()) {
            showDatePicker()
            return
        }

        // Converts the stored kotlinx Instant to a java Instant and then to a Date, because the
        // validator takes a java.util.Date.
        val date = Date.from(accountViewModel.birthdate.toJavaInstant())
        if (accountViewModel.dateFormatter.isValidDate(date)) {
            setLoading(true)
            loadAccountStatus()
        } else {
            showDateErrorLater()
        }
    }

    private fun showDatePicker() {
        // A ViewStub has a parent only until its first inflate(), which removes it and puts the
        // picker in its place. Later calls take the else branch, where setVisibility on an
        // inflated stub is forwarded to the inflated view.
        if (binding.stubView.parent != null) {
            val picker = binding.stubView.inflate() as ValidationEnabledDatePicker
            picker.apply {
                // runBlocking waits on the main thread for getDefaultDate before the validator,
                // initial date and confirm action are set.
                runBlocking { Date(accountViewModel.dateFormatter.getDefaultDate().time) }.let { date ->
                    validator = accountViewModel.dateFormatter
                    currentDate = date
                    setPositiveButton { confirmBirthDate() }
                }
            }
        } else {
            binding.stubView.visibility = View.VISIBLE
        }
        // Requires the inflated picker to carry the id stub_view; otherwise findViewById returns
        // null and the !! throws.
        binding.root.findViewById<ValidationEnabledDatePicker>(R.id.stub_view)!!.displayDatePicker(getString(R.string.select))
    }

    private fun confirmBirthDate() {
        binding.stubView.visibility = View.VISIBLE
        val stubView = binding.root.findViewById<ValidationEnabledDatePicker>(R.id.stub_view)!!
        // An invalid pick shows the delayed error and leaves loading off. A valid pick turns
        // loading on before the save starts.
        if (stubView.isValid()) {
            setLoading(true)

            Date(stubView.timeInMillis).toInstant()?.let { instant ->
                observeLoyaltyForDate(instant.toKotlinInstant())
            }
        } else {
            showDateErrorLater()
        }
    }

    /**
     * Shared by checkMembership and confirmBirthDate for dates the validator rejects; the runnable
     * is posted to the main looper.
     */
    private fun showDateErrorLater() {
        // Shows the error dialog after a short delay.
        Handler(Looper.getMainLooper()).postDelayed({
            showDateErrorDialog()
        }, 300L)
    }

    private fun showDateErrorDialog() {
        displayCustomAlert(
            title = getString(R.string.oops),
            message = getString(R.string.enter_valid_date),
        )
    }

    private fun observeAccountActivityState() {
        (activity as? AccountActivity)?.primaryState()
            ?.observe(viewLifecycleOwner) { loginResult ->
                handleLoginResult(loginResult)
            }
    }

    /**
     * Handles both sign-in and sign-out results; only success triggers a rebuild.
     */
    private fun handleLoginResult(loginResult: ApiResult<*>) {
        if (loginResult.isSuccess()) {
            setupWebView(null)
        }
    }

    private fun observeAuthState() {
        lifecycleScope.launch {
            accountViewModel.authStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { state ->
                    handleAuthState(state.hasAccessToken(), state.hasIdToken())
                }
        }
    }

    private fun observeLifecycleState() {
        lifecycleScope.launch {
            // collect() with no action consumes the orders flow only for its side effects while
            // RESUMED; the emitted values are discarded.
            accountViewModel.getOrders()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect()
        }
    }

    private fun handleNikeAccess() {
        // syncPartners and then loadPartners run in order inside the coroutine. The partner
        // member-access deep link opens only after both return, and requireContext throws if the
        // fragment has detached by then.
        lifecycleScope.launch {
            accountViewModel.syncPartners()
            accountViewModel.loadPartners()
            if (deepLinkToNcm) {
                deepLinkToNcm = false
                startActivity(NikeMemberAccessActivity.createIntent(requireContext(), null))
            }
        }
    }

    private fun openPrimaryLink(view: View) {
        parentFragmentManager.addFragment(
            fragment = WebFragment.newInstance(
                accountViewModel.partnersBaseUrl,
                getString(R.string.toolbar_nikePlus),
                false
            ),
            enterAnimation = R.anim.enter_side,
            exitAnimation = R.anim.exit_side,
        )
    }

    private fun openSecondaryLink(view: View) {
        parentFragmentManager.addFragment(
            fragment = WebFragment.newInstance(
                accountViewModel.platformName,
                getString(R.string.cookies),
                false
            ),
            enterAnimation = R.anim.enter_side,
            exitAnimation = R.anim.exit_side,
        )
    }

    private fun requestGuestSignIn(isGuest: Boolean): LiveData<ApiResult<*>>? {
        // Guests start the auth flow through startAuth(true). Otherwise a long toast is shown and
        // null is returned, so the caller's ?.observe is skipped.
        return if (isGuest) {
            startAuth(true)
        } else {
            Toast.makeText(context, "Pending Development", Toast.LENGTH_LONG).show()
            null
        }
    }

    private fun observeAuthStateResumed() {
        // repeatOnLifecycle runs the block on every resume. Each run converts
        // observeLoyaltyStatus() to LiveData afresh and adds an observer tied to the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                accountViewModel.observeLoyaltyStatus()
                    .asLiveData()
                    .observe(viewLifecycleOwner) { accountStatus ->
                        when (accountStatus) {
                            is RedeemState.Loading -> {
                                setLoading(true)
                            }
                            is RedeemState.Success -> {
                                setLoading(false)
                                // Only the first component of the success data, the Summary, is
                                // bound.
                                bindSummary(accountStatus.data.first)
                            }
                            is RedeemState.Error -> {
                                setLoading(false)
                                displayErrorAlert(
                                    title = getString(R.string.oops),
                                    message = getString(R.string.loyalty_failure),
                                )
                            }
                        }
                    }
            }
        }
    }

    /**
     * The returned Job is ignored by both callers. Success with true shows the failed-account
     * alert; success with false and any Error show the same denied alert. Every outcome except
     * Loading turns loading off.
     */
    private fun loadAccountStatus(): Job =
        lifecycleScope.launch {
            accountViewModel.observeLoyaltyAccount()
                .asLiveData()
                .observe(viewLifecycleOwner) { accountStatus ->
                    when (accountStatus) {
                        is RedeemState.Loading -> {
                            setLoading(true)
                        }
                        is RedeemState.Success -> {
                            setLoading(false)
                            if (accountStatus.data) {
                                displayCustomAlert(
                                    title = getString(R.string.failed_account_data),
                                    message = getString(R.string.loyalty_404),
                                    positiveButton = getString(R.string.got_it),
                                    positiveAction = { /* Nothing to do here */ },
                                )
                            } else {
                                displayCustomAlert(
                                    title = getString(R.string.account_denied),
                                    message = getString(R.string.loyalty_denied_request),
                                    positiveButton = getString(R.string.got_it),
                                    positiveAction = { /* Nothing to do here */ },
                                )
                            }
                        }
                        is RedeemState.Error -> {
                            setLoading(false)
                            displayCustomAlert(
                                title = getString(R.string.account_denied),
                                message = getString(R.string.loyalty_denied_request),
                                positiveButton = getString(R.string.got_it),
                                positiveAction = { /* Nothing to do here */ },
                            )
                        }
                    }
                }
        }

    private fun observeLoyaltyForDate(birthDate: Instant): Job =
        lifecycleScope.launch {
            accountViewModel.updateBirthdate(birthDate)
                .asLiveData()
                .observe(viewLifecycleOwner) { state ->
                    when (state) {
                        is RedeemState.Loading -> {
                            setLoading(true)
                        }
                        is RedeemState.Success -> {
                            // Loading stays on here because loadAccountStatus takes over and
                            // clears it on its own Success or Error.
                            loadAccountStatus()
                        }
                        is RedeemState.Error -> {
                            setLoading(false)
                            // A failed birthdate save clears loading and shows an error alert, so
                            // the status lookup never starts.
                            displayErrorAlert(
                                title = getString(R.string.oops),
                                message = getString(R.string.loyalty_denied_request),
                            )
                        }
                    }
                }
        }

    private fun openHelp() {
        // The only call here that passes containerId. android.R.id.content puts the help page over
        // the whole activity content rather than the default container, and it is the only
        // WebFragment call made with two arguments.
        parentFragmentManager.addFragment(
            fragment = WebFragment.newInstance(
                accountViewModel.localeCode,
                getString(R.string.account_help)
            ),
            enterAnimation = R.anim.enter_side,
            exitAnimation = R.anim.exit_side,
            containerId = android.R.id.content
        )
    }
}
