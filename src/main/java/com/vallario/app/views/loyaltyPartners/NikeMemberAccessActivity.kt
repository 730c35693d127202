/*
 * Runs the screen that links a Nike partner account, swapping four stub-backed layouts inside
 * mainContainer: join (viewStub), connected (viewStub2), connected-status (viewStub3) and
 * next-step (viewStub4). The starting layout depends on the ARG_IS_FROM_PDP extra and on the
 * membership and partner lists that NikeAuthViewModel holds. A connect button shows a progress
 * footer, asks the view model for an authorization intent and launches it through
 * nikeAuthLauncher. handleNikeAuthCodeResult then passes the returned code, state, verifier and
 * redirect URI to linkNikeAccount, which exchanges them and either goes back or shows the
 * connected layout. The LiveData observers leave layouts unchanged on Loading and throw on any
 * state they do not know.
 */
package com.vallario.app.views.loyaltyPartners

import app.auth.IntentLauncher
import app.auth.BaseActivity2

import app.databinding.AnimatedLoadingBinding
import databinding.ConnectedLayoutBinding
import app.databinding.LoadingOverlayBinding
import app.databinding.ProgressOverlayBinding
import app.databinding.ToolbarStubsBinding

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope

import com.vallario.app.views.shop.HomeTabActivity
import com.vallario.core.common.data.loyaltyPartners.NikeAuthorizationResponse
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.Partner

import app.state.RedeemState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import loyalty.nike.NikeAuthViewModel

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.network2.ApiResult
import resources.AnimResources
import app.res.StringResources

class NikeMemberAccessActivity : BaseActivity2() {

    /**
     * Chooses the starting path in initViews, and after a successful link it decides between going
     * back and showing the connected layout.
     */
    private var isFromPdp = false

    /**
     * Each binding is assigned only when its stub is inflated, so a method that reads one, such as
     * hideJoinStatus or hideStepLayout, expects that layout to have been shown first.
     */
    private lateinit var nikeConnectedLayoutBinding: ConnectedLayoutBinding
    private lateinit var nikeJoinStatusConnectLayoutBinding: ProgressOverlayBinding
    private lateinit var nikeConnectedStatusConnectLayoutBinding: LoadingOverlayBinding
    private lateinit var nikeNextStepLayoutBinding: AnimatedLoadingBinding

    /**
     * Results of the launched authorization intent go to handleNikeAuthCodeResult, which takes the
     * ActivityResult and a separate result code.
     */
    val nikeAuthLauncher = IntentLauncher(this, ::handleNikeAuthCodeResult)

    private val viewModel: NikeAuthViewModel by viewModels()

    private lateinit var binding: ToolbarStubsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarStubsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    /**
     * Ignores afterCreateAccount and registers the partner-list observer, which is the path that
     * leads to observeLinkResult and the next-step layout.
     */
    override suspend fun launchLoginIfNeeded(afterCreateAccount: Boolean) {
       observePartners()
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val bundle = intent?.extras

        // With no extras, isFromPdp keeps its false default.
        bundle?.let {
            isFromPdp = it.getBoolean(ARG_IS_FROM_PDP, false)
        }

        // A PDP launch checks membership first so that a non-member sees the join layout, while
        // other launches pick a partner layout at once.
        if(isFromPdp) {
            loadConnectionState()
        } else {
            checkNikePartner()
        }
    }

    private fun observePartners() {
        // Each NIKE entry in a successful list registers another membership observer, so a list
        // with two NIKE entries registers two.
        viewModel.partnerListFlow.observe(this) { status ->
            if(status is RedeemState.Success) {
                status.data.forEach { partner ->
                    if(partner.name == Partner.NIKE) {
                        observeLinkResult(partner)
                    }
                }
            } else if(status is RedeemState.Error || status == RedeemState.Loading) {
            } else {
                // Any state other than Success, Error or Loading crashes the observer.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun inflateJoinStatusLayout() {
        // mainContainer is not reset here, because the first stub is inflated only from
        // loadConnectionState as the screen's first layout.
        val view: View = binding.viewStub.inflate()
        nikeJoinStatusConnectLayoutBinding = ProgressOverlayBinding.bind(view)

        val layout = nikeJoinStatusConnectLayoutBinding.root
        animateLayoutIn(layout)

        nikeJoinStatusConnectLayoutBinding.actionButton.setOnClickListener {
            // The footer stays visible while consent runs. hideJoinStatus hides it again on an
            // error result or a cancelled login.
            nikeJoinStatusConnectLayoutBinding.footerLayout.visibility = View.VISIBLE
            requestAccountConsent()
        }
    }

    private fun observeNikeStatus() {
        viewModel.featuredPartners.forEach { partner ->
            if(partner.name == Partner.NIKE) {
                observeJoinStatus(partner)
            }
        }
    }

    /**
     * Runs after the unlink dialog is confirmed and swaps the screen to the connected-status
     * layout based on partnerStatusFlow.
     */
    private fun observeJoinStatus(loyaltyPartner: LoyaltyPartner) {
        viewModel.partnerStatusFlow.observe(this) { status ->
            if(status is RedeemState.Success) {
                val data = status.data

                // An empty list shows connected-status once. Otherwise it is shown once for every
                // non-NIKE entry, so [NIKE, X] shows it once, for X.
                if(data.isEmpty()) {
                    showConnectedStatus(loyaltyPartner)
                } else {
                    data.forEach {
                        if (it.partner != Partner.NIKE) {
                            showConnectedStatus(loyaltyPartner)
                        }
                    }
                }
            } else if(status is RedeemState.Error) {
                // On an error the current layout stays and only the alert appears.
                displaySingleButtonAlert(
                    getString(StringResources.error_title),
                    getString(StringResources.nike_status_error_message), null, false, null, null, null
                )
            } else if(status == RedeemState.Loading) {
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun hideJoinStatus() {
        nikeJoinStatusConnectLayoutBinding.footerLayout.visibility = View.GONE
    }

    private fun showConnectedStatus(loyaltyPartner: LoyaltyPartner) {
        binding.mainContainer.removeAllViews()
        // removeAllViews detaches the stub, and ViewStub.inflate needs a parent ViewGroup. The
        // stub is added back so that its inflated layout takes its place inside mainContainer. A
        // stub can be inflated only once, because inflating removes it from its parent.
        binding.mainContainer.addView(binding.viewStub3)
        binding.mainContainer.invalidate()
        inflateConnectedStatusLayout(loyaltyPartner)
    }

    private fun inflateConnectedStatusLayout(loyaltyPartner: LoyaltyPartner) {
        // This inflates viewStub3 directly, so it relies on the stub still having a parent.
        // showConnectedStatus re-attaches it first.
        val view: View = binding.viewStub3.inflate()
        nikeConnectedStatusConnectLayoutBinding = LoadingOverlayBinding.bind(view)

        val layout = nikeConnectedStatusConnectLayoutBinding.root
        animateLayoutIn(layout)

        nikeConnectedStatusConnectLayoutBinding.actionButton.setOnClickListener {
           showStepAndConnect(this, loyaltyPartner, false)
        }
    }

    /**
     * isNextStep selects which layout's footer to show and is also passed to createAuthIntent. It
     * returns in the result as authRequest.isNextStep, which picks the footer to hide later.
     */
    private fun showStepAndConnect(context: Context, loyaltyPartner: LoyaltyPartner, isNextStep: Boolean) {
        if(isNextStep) {
            nikeNextStepLayoutBinding.footerLayout.visibility = View.VISIBLE
        } else {
            nikeConnectedStatusConnectLayoutBinding.footerLayout.visibility = View.VISIBLE
        }

        // The auth intent is built on the IO dispatcher, and only the launch switches back to
        // Main.
        this.lifecycleScope.launch(Dispatchers.IO) {
            val authIntent = viewModel.createAuthIntent(context, loyaltyPartner, isNextStep)
            if (authIntent != null) {
                withContext(Dispatchers.Main) {
                    nikeAuthLauncher.launch(authIntent)
                }
            } else {
                // A null intent means no authorization screen opens, so the footer shown above
                // stays visible.
                displaySingleButtonAlert(
                    this@NikeMemberAccessActivity.getString(StringResources.error_title),
                    this@NikeMemberAccessActivity.getString(StringResources.nike_link_error_message), null, false, null, null, null
                )
            }
        }
    }

    /**
     * Hides the footer that showStepAndConnect showed for the same isNextStep value.
     */
    private fun hideStepLayout(isNextStep: Boolean) {
        if(isNextStep) {
            nikeNextStepLayoutBinding.footerLayout.visibility = View.GONE
        } else {
            nikeConnectedStatusConnectLayoutBinding.footerLayout.visibility = View.GONE
        }
    }

    private fun inflateConnectedLayout() {
        val view : View = binding.viewStub2.inflate()
        nikeConnectedLayoutBinding = ConnectedLayoutBinding.bind(view)

        val layout = nikeConnectedLayoutBinding.root
        animateLayoutIn(layout)

        nikeConnectedLayoutBinding.manageButton.setOnClickListener {
            showUnlinkDialog()
        }

        nikeConnectedLayoutBinding.shopButton.setOnClickListener {
            openShopDeepLink()
        }
    }

    /**
     * Reads the response from the returned intent's data, so a result without data gives a null
     * partner and a null isNextSteps, which falls back to false.
     */
    private suspend fun handleNikeAuthCodeResult(result: ActivityResult, resultCode: Int) {
        val partner: NikeAuthorizationResponse? = result.data?.let {
            NikeAuthorizationResponse.fromIntent(it)
        }
        val isNextSteps = partner?.authRequest?.isNextStep

        // A cancel returns quietly, and so does a non-OK code when a response was parsed. An OK
        // code with no data (partner null) skips this branch and reaches the error alert below.
        if (resultCode == Activity.RESULT_CANCELED || (partner != null && resultCode != Activity.RESULT_OK)) {
            withContext(Dispatchers.IO) {
                hideStepLayout(isNextSteps ?: false)
            }
            return
        } else {
            // Linking needs a non-empty authorization code and a non-empty state. Missing either
            // one hides the footer and shows the link error.
            if(partner != null &&
                !partner.authorizationCode.isNullOrEmpty()) {
                val authCode = partner.authorizationCode
                val state = partner.state
                val verifier = partner.authRequest.verifier
                val redirectUri = partner.authRequest.redirectUri.toString()

                if(!state.isNullOrEmpty()) {
                    // authCode is non-null here because the isNullOrEmpty check above was false.
                    linkNikeAccount(authCode!!, state, verifier, redirectUri, isNextSteps ?: false)
                } else {
                    withContext(Dispatchers.IO) {
                        hideStepLayout(isNextSteps ?: false)
                        displaySingleButtonAlert(
                            this@NikeMemberAccessActivity.getString(StringResources.error_title),
                            this@NikeMemberAccessActivity.getString(StringResources.nike_link_error_message), null, false, null, null, null
                        )
                    }
                }
            } else {
                withContext(Dispatchers.IO) {
                    hideStepLayout(isNextSteps ?: false)
                    displaySingleButtonAlert(
                        this@NikeMemberAccessActivity.getString(StringResources.error_title),
                        this@NikeMemberAccessActivity.getString(StringResources.nike_link_error_message), null, false, null, null, null
                    )
                }
            }
        }
    }

    override suspend fun handleAuthCodeResult(
        result: ActivityResult,
        resultLiveData: MutableLiveData<ApiResult<*>>
    ) {
        // A cancelled consent login from the join layout only hides its footer, and every other
        // result goes to the base class handling.
        if(result.resultCode == Activity.RESULT_CANCELED) {
            withContext(Dispatchers.IO) {
                hideJoinStatus()
            }
        } else {
            super.handleAuthCodeResult(result, resultLiveData)
        }
    }

    private fun observeLinkResult(loyaltyPartner: LoyaltyPartner) {
        // On success the join footer is hidden. An empty membership list moves to the next-step
        // layout, and any NIKE membership closes the screen through onBackPressed.
        viewModel.membershipFlow.observe(this) { status ->
            if(status is RedeemState.Success) {
                hideJoinStatus()

                val data = status.data

                if (data.isEmpty()) {
                    showNextStep(loyaltyPartner)
                }

                data.forEach {
                    if (it.partner == Partner.NIKE) {
                        onBackPressed()
                    }
                }
            } else if(status is RedeemState.Error || status == RedeemState.Loading) {
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun showNextStep(loyaltyPartner: LoyaltyPartner) {
        // Uses the same detach, re-add and inflate sequence as showConnectedStatus, this time with
        // viewStub4.
        binding.mainContainer.removeAllViews()
        binding.mainContainer.addView(binding.viewStub4)
        binding.mainContainer.invalidate()

        inflateNextStepLayout(loyaltyPartner)
    }

    private fun inflateNextStepLayout(loyaltyPartner: LoyaltyPartner) {
        // The next-step button calls showStepAndConnect with isNextStep true, so this layout's
        // footer tracks the authorization.
        val view : View = binding.viewStub4.inflate()
        nikeNextStepLayoutBinding = AnimatedLoadingBinding.bind(view)

        val layout = nikeNextStepLayoutBinding.root

        animateLayoutIn(layout)

        nikeNextStepLayoutBinding.actionButton.setOnClickListener {
            showStepAndConnect(this, loyaltyPartner, true)
        }
    }

    private fun animateLayoutIn(layout: ConstraintLayout) {
        // Every stub layout enters with the same slide_in_up animation.
        layout.startAnimation(AnimationUtils.loadAnimation(this, AnimResources.slide_in_up))
    }

    private fun showConnectedLayout() {
        // Clears whatever layout is current and re-attaches viewStub2 so that the connected layout
        // replaces it in mainContainer.
        binding.mainContainer.removeAllViews()
        binding.mainContainer.addView(binding.viewStub2)
        binding.mainContainer.invalidate()

        inflateConnectedLayout()
    }

    /**
     * Confirming only registers observeNikeStatus, so the layout changes when partnerStatusFlow
     * next reports. Either button dismisses the dialog.
     */
    private fun showUnlinkDialog() {
        val builder : MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)

        builder.setMessage(StringResources.unlink_nike_message)
        builder.setTitle(StringResources.unlink_nike_title)
        builder.setPositiveButton(StringResources.unlink_confirm, DialogInterface.OnClickListener { dialog, _ ->
            observeNikeStatus()
            dialog.dismiss()
        })
        builder.setNegativeButton(StringResources.cancel) { dialog, _ ->
            dialog.dismiss()}
        builder.show()
    }

    private fun loadConnectionState() {
        // isMember suspends inside lifecycleScope, so the inflation that follows runs on the main
        // thread once the answer arrives.
        lifecycleScope.launch {
            val isLogin = viewModel.isMember()

            if(!isLogin) {
                inflateJoinStatusLayout()
            } else {
                checkNikePartner()
            }
        }
    }

    private fun checkNikePartner() {
        // Only featured partners named NIKE are passed on. Without one, no layout is inflated and
        // the screen shows just its initial content.
        viewModel.featuredPartners.forEach { partner ->
            if(partner.name == Partner.NIKE) {
                showNikeAccountState(partner)
            }
        }
    }

    fun showNikeAccountState(loyaltyPartner: LoyaltyPartner) {
        // Works per entry of allPartners: a NIKE entry inflates the connected layout and any other
        // entry inflates connected-status for the given partner. For example, [NIKE, X] inflates
        // both.
        viewModel.allPartners.forEach {
            if (it.name == Partner.NIKE) {
                inflateConnectedLayout()
            } else {
                inflateConnectedStatusLayout(loyaltyPartner)
            }
        }
    }

    private fun linkNikeAccount(
        authCode: String,
        state: String,
        verifier: String?,
        redirectUri: String,
        isNextStep: Boolean
    ) {
        lifecycleScope.launch {
            // A null verifier is sent as an empty string. The exchange returns a flow, which is
            // observed as LiveData tied to this activity's lifecycle.
            val flow = viewModel.exchangeAuthCode(authCode, state, verifier.orEmpty(), redirectUri)

            flow.asLiveData().observe(this@NikeMemberAccessActivity) { result ->
                if(result is RedeemState.Error) {
                    hideStepLayout(isNextStep)
                    displaySingleButtonAlert(
                        this@NikeMemberAccessActivity.getString(StringResources.error_title),
                        this@NikeMemberAccessActivity.getString(StringResources.nike_link_error_message), null, false, null, null, null
                    )
                } else if(result is RedeemState.Success) {
                    // The footer is hidden before the result is inspected, so a success with no
                    // NIKE entry leaves the current layout without its progress footer.
                    hideStepLayout(isNextStep)
                    result.data.forEach { chain ->
                        if (chain.partner == Partner.NIKE) {
                            // A PDP launch returns to the caller once linked, and any other launch
                            // shows the connected layout with its manage and shop buttons.
                            if(isFromPdp) {
                                onBackPressed()
                            } else {
                                showConnectedLayout()
                            }
                        }
                    }
                } else if(result == RedeemState.Loading) {
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    private fun openShopDeepLink() {
        // Opens HomeTabActivity with a fixed deep-link URI as its data, and
        // overridePendingTransition(0, 0) turns off the transition animation.
        val intent = Intent(this, HomeTabActivity::class.java)
        val url = "storeapp://shop.example/rfk/Nike/rfkid_nike/nike"
        val deepLink = Uri.parse(url)
        intent.data = deepLink
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    private fun requestAccountConsent() {
        // Network and API errors hide the join footer. A Success result needs no action here, and
        // any other result type throws.
        startAuthorizationLogin(false).observe(this) { status ->
            when (status) {
                is ApiResult.NetworkError<*>,
                is ApiResult.ApiError<*> -> {
                    hideJoinStatus()
                }
                is ApiResult.Success<*> -> {
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    companion object {
        private const val ARG_IS_FROM_PDP = "ARG_IS_FROM_PDP"
        /**
         * isFromPdp is nullable. A null value stored under the key makes getBoolean in initViews
         * fall back to false.
         */
        fun createIntent(context: Context, isFromPdp: Boolean?): Intent {
            val intent = Intent(context, NikeMemberAccessActivity::class.java)
            intent.putExtra(ARG_IS_FROM_PDP, isFromPdp)
            return intent
        }
    }
}
