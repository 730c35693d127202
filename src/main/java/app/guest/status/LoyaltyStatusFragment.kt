/*
 * Shows the guest's loyalty status card: points balance, name, member number, a generated barcode,
 * and a tier-specific label with its Lottie animation, all read from the view model's cached
 * status data. The layout is inflated in onCreateView, and setupWebView fills the card before it
 * starts observing partner benefits. Partner handling has two stages: a successful partner list
 * containing the matched partner starts observing connected partner accounts, and a connected
 * account for that partner inflates an extra card from a stub. Other successful results clear that
 * card's container, while Error and Loading leave the views unchanged.
 */
package app.guest.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.LottieBinding
import app.ui.configureToolbar
import app.util.ext.wrapFragment
import analytics.BarcodeHelper
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.status.StatusTabActivity
import com.vallario.core.model.loyalty.LoyaltyStatusTierType
import com.vallario.core.model.loyaltyPartners.ConnectLoyaltyPartnerAccount
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.Partner
import app.loyalty.viewmodel.LoyaltyStatusViewModel
import app.state.RedeemState
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.launch
import java.text.NumberFormat

class LoyaltyStatusFragment :
    HiltLoyaltyStatusFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private var binding: LottieBinding by wrapFragment(this)

    private val viewModel: LoyaltyStatusViewModel by viewModels()

    companion object {
        fun newInstance() = LoyaltyStatusFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LottieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is set on every menu preparation, and the toolbar is then adjusted for the
        // host activity type; any other host gets only the title.
        setActionBarTitle(getString(R.string.s_ait_16))
        activity.let { context ->
            when (context) {
                is StatusTabActivity -> {
                    context.setNavigationIcon(
                        AppCompatResources.getDrawable(requireContext(), R.drawable.ic_account_blue_32dp)
                    )
                }

                is AccountActivity -> {
                    context.configureToolbar()
                }
            }
        }
    }

    override fun onViewsReady() {
        viewModel.trackStatusScreen()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        // The card is filled before the observer is registered; if statusData is null the card
        // stays as inflated, but partner observation still starts.
        binding.setupStatusData()
        setObserver()
    }

    private fun LottieBinding.setupStatusData() {
        viewModel.statusData?.let { statusData ->
            val formatter = NumberFormat.getInstance()
            // Uses the default-locale number format, so with grouping 12345 becomes "12,345".
            thirdText.text = formatter.format(statusData.availablePointsBalance)
            val profile = viewModel.profile.value
            val fullName = profile.fullName
            firstText.text = fullName
            firstText.contentDescription = getString(R.string.s_cdstatus_4, fullName)
            val loyaltyNumber = statusData.loyaltyNumber
            // A leading space is added to the number before it goes into the string resource, e.g.
            // " 1234".
            secondText.text = getString(R.string.s_acc_43, " $loyaltyNumber")
            secondText.contentDescription = getString(R.string.s_cdstatus_3, " $loyaltyNumber")
            // The barcode is generated only while a context is available, and its colours and
            // pixel size come from resources.
            context?.run {
                imageView.setImageBitmap(
                    BarcodeHelper.generateMemberBarcode(
                        loyaltyNumber,
                        foregroundColor = getColor(R.color.status_code_primary),
                        backgroundColor = getColor(R.color.status_code_secondary),
                        widthPixels = requireContext().resources.getDimensionPixelSize(R.dimen.status_code_width),
                        heightPixels = requireContext().resources.getDimensionPixelSize(R.dimen.status_code_height)
                    )
                )
            }
            fifthText.also {
                // Only GA_STATUS gets its own text and animation; every other tier falls to the
                // else branch, which also sets an explicit text colour.
                when (statusData.loyaltyStatusTierType) {
                    LoyaltyStatusTierType.GA_STATUS -> {
                        it.text = getString(R.string.s_s_3)
                        it.contentDescription = getString(R.string.s_cd_5)
                        animationView.apply {
                            // Clearing first and then setting the asset restarts playback from the
                            // chosen animation file.
                            clearAnimation()
                            setAnimation("lottie/ga_status_card_animation.json")
                            animate()
                            playAnimation()
                        }
                    }

                    else -> {
                        it.text = getString(R.string.s_s_1)
                        it.setTextColor(requireContext().getColor(R.color.color_000000))
                        it.contentDescription = getString(R.string.s_cd_6)
                        animationView.apply {
                            clearAnimation()
                            setAnimation("lottie/alist_status_card_animation.json")
                            animate()
                            playAnimation()
                        }
                    }
                }
            }
        }
    }

    private fun setObserver() {
        lifecycleScope.launch {
            // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed; each
            // emission is treated as a RedeemState.
            viewModel.partnerBenefits.asLiveData().observe(viewLifecycleOwner) { state ->
                handleLoyaltyPartners(state as RedeemState<*>)
            }
        }
    }

    private fun handleLoyaltyPartners(state: RedeemState<*>) {
        when (state) {
            is RedeemState.Error -> return
            RedeemState.Loading -> return
            is RedeemState.Success -> {
                // The Success payload is assumed to be a list of LoyaltyPartner.
                val data = state.data as List<LoyaltyPartner>
                if (data.isEmpty()) {
                    removeCardViews()
                }
                // Every partner is checked in turn: a match starts account observation and any
                // other entry clears the card, so the outcome depends on the list's contents and
                // order.
                data.forEach {
                    if (it.name == Partner.NIKE) {
                        observeConnectedAccounts()
                    } else {
                        removeCardViews()
                    }
                }
            }
        }
    }

    private fun observeConnectedAccounts() {
        lifecycleScope.launch {
            viewModel.partnerCards.asLiveData().observe(viewLifecycleOwner) { state ->
                handlePartnerAccounts(state as RedeemState<*>)
            }
        }
    }

    private fun handlePartnerAccounts(state: RedeemState<*>) {
        when (state) {
            is RedeemState.Error -> return
            RedeemState.Loading -> return
            is RedeemState.Success -> {
                // The Success payload here is assumed to be a list of
                // ConnectLoyaltyPartnerAccount.
                val data = state.data as List<ConnectLoyaltyPartnerAccount>
                if (data.isEmpty()) {
                    removeCardViews()
                }
                data.forEach {
                    if (it.partner == Partner.NIKE) {
                        inflateCardStub()
                    } else {
                        removeCardViews()
                    }
                }
            }
        }
    }

    private fun inflateCardStub() {
        // A ViewStub has a parent only until it is inflated, so this check keeps inflation to at
        // most once.
        if (binding.stub.parent != null) {
            binding.stub.inflate()
        }
    }

    private fun removeCardViews() {
        // Runs only after the stub has been inflated (parent is null), removing the inflated card
        // from secondLayout; before that, nothing is removed.
        if (binding.stub.parent == null) {
            binding.secondLayout.removeAllViews()
        }
    }
}
