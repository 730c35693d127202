/*
 * Shows the details of one loyalty reward handed in through the fragment's arguments, together
 * with the member's barcode, number and name from the loyalty status. newInstance puts the reward
 * in a Bundle, and setupWebView reads it back before it starts observing the view model's status
 * flow. Each Success state's Summary gives the member number and name, which bindReward combines
 * with the stored reward to fill the text and barcode views. Loading and Error states only toggle
 * loading, and Error also shows an alert. The reward must be read before observation starts,
 * because bindReward draws nothing while it is null.
 */
package app.guest.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.vallario.app.databinding.FragmentLoyaltyStatusMyRewardDetailBinding
import app.loyalty.viewmodel.LoyaltyBarcodeViewModel
import app.res.StringResources
import app.state.RedeemState
import app.util.ext.wrapFragment
import com.vallario.core.model.loyalty.LoyaltyReward
import com.vallario.core.model.loyalty.LoyaltyRewardType
import com.vallario.core.model.loyalty.Summary
import kotlinx.coroutines.launch

class LoyaltyRewardDetailFragment : HiltLoyaltyRewardDetailFragment() {
    /**
     * Assigned in onCreateView, and every later access assumes that has already run.
     */
    private var binding: FragmentLoyaltyStatusMyRewardDetailBinding by wrapFragment(this)
    private val viewModel: LoyaltyBarcodeViewModel by viewModels()

    /**
     * Stays null if the arguments hold no reward under ARG_STATUS_REWARD, in which case bindReward
     * returns without drawing anything.
     */
    private var reward: LoyaltyReward? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoyaltyStatusMyRewardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewsReady() {
        viewModel.trackStatusScreen()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(::navigateBack)
        binding.toolbar.title = getString(StringResources.screenTitle)

        // Read before observeState is called, so that a Success state arriving afterwards finds
        // the reward already set.
        reward = arguments?.let { args ->
            @Suppress("DEPRECATION")
            args.getParcelable<LoyaltyReward>(ARG_STATUS_REWARD)
        }

        observeState()
    }

    private fun observeState() {
        lifecycleScope.launch {
            // Observing with viewLifecycleOwner delivers states only while the view is active, so
            // binding is not touched after the view is destroyed.
            viewModel.observeLoyaltyStatus().asLiveData().observe(viewLifecycleOwner) { state ->
                when (state) {
                    is RedeemState.Loading -> setLoading(true)
                    is RedeemState.Error -> {
                        setLoading(false)
                        displaySingleButtonAlert(getString(StringResources.errorTitle), getString(StringResources.errorMessage))
                    }

                    is RedeemState.Success -> {
                        setLoading(false)
                        (state.data as Summary).run {
                            bindReward(loyaltyNumber, fullName)
                        }
                    }
                }
            }
        }
    }

    private fun bindReward(statusMemberNumber: String?, statusMemberName: String?) {
        val binding = binding
        // A local copy lets the null check smart-cast the reward, which a mutable property would
        // not allow.
        val reward = this.reward

        if (reward == null) {
            return
        }

        // Shipping rewards show only their title. Other rewards show a dollar amount built from
        // the value, so a value of 10 gives text starting with "$10 ".
        if (reward.type == LoyaltyRewardType.SHIPPING) {
            binding.rewardValueText.text = reward.title
        } else {
            binding.rewardValueText.text = "$" + reward.value + " " + (if (reward.description.isNullOrEmpty()) reward.description else getString(StringResources.rewardValueSuffix))
        }

        // Barcode bitmaps and the expiry line need a Context, so they are skipped while the
        // fragment is detached.
        context?.let { context ->
            val couponCodeBarcode = reward.barcode
            if (couponCodeBarcode.isNotBlank() && couponCodeBarcode.isNotEmpty())
                binding.barcodeImage.setImageBitmap(viewModel.createCouponBarcode(context, couponCodeBarcode))

            // The member barcode and number are set only when the summary has a number; otherwise
            // those views keep their earlier content.
            statusMemberNumber?.run {
                binding.memberBarcodeImage.setImageBitmap(viewModel.createMemberBarcode(context, this))
                binding.memberNumberText.text = statusMemberNumber
            }

            binding.expiryText.text = context.getString(StringResources.rewardExpiryFormat, reward.expiryDate)
        }

        binding.descriptionText.text = reward.barcode
        binding.memberNameText.text = statusMemberName
        binding.footnoteText.text = getString(StringResources.termsText)
    }

    private fun navigateBack(view: View) {
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * The key used here must match the one setupWebView reads, or reward stays null.
         */
        fun newInstance(reward: LoyaltyReward): LoyaltyRewardDetailFragment {
            val fragment = LoyaltyRewardDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_STATUS_REWARD, reward)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_STATUS_REWARD = "arg_status_reward"
    }
}
