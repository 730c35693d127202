/*
 * Shows the detail screen for one store-mode reward: amount and title, a barcode of the reward
 * code, a barcode and text of the member number, the member name and a status label. create packs
 * the reward and member data into the fragment arguments, and setupWebView unpacks them and writes
 * them into the views. setupWebView reads the binding that onCreateView assigns, so it relies on
 * being called after onCreateView. onPrepareOptionsMenu sets the action bar title each time the
 * menu is prepared.
 */
package com.vallario.app.views.storeMode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import analytics.BarcodeHelper
import app.auth.BaseFragment
import com.vallario.app.databinding.FragmentStoreModeRewardDetailBinding
import app.res.ColorStringIds
import app.res.DimenIds
import app.res.StringResources
import app.ui.configureActionBar
import app.util.ext.wrapFragment
import com.vallario.coreandroid.models.Reward

class RewardDetailFragment : BaseFragment() {
    private val bindingDelegate = wrapFragment<FragmentStoreModeRewardDetailBinding>()
    /**
     * Backed by the wrapFragment delegate; assigned in onCreateView and read by setupWebView.
     */
    var binding: FragmentStoreModeRewardDetailBinding by bindingDelegate
    private var reward: Reward? = null;    private var memberName: String? = null
    private var memberNumber: String? = null
    /**
     * Null until setupWebView reads the arguments; after that it is never null, because
     * Bundle.getBoolean returns false for a missing key.
     */
    private var isStatusMember: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreModeRewardDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The safe cast makes the action bar configuration a no-op when the host is not a
        // StoreModeBaseActivity.
        setActionBarTitle(getString(StringResources.rewardDetailTitle))
        (activity as? StoreModeBaseActivity)?.configureActionBar()
    }

    override fun setupWebView(savedInstanceState: Bundle?) {
        arguments?.let { arg ->
            reward = arg.getParcelable(ARG_REWARD)
            memberName = arg.getString(ARG_JDX_MEMBER_NAME)
            memberNumber = arg.getString(ARG_JDX_MEMBER_NUMBER)
            // create leaves this key out when isStatusMember is null, and getBoolean then yields
            // false, so a missing flag ends up as the non-status label.
            isStatusMember = arg.getBoolean(ARG_IS_STATUS_MEMBER)
        }
        binding.apply {
            // Puts a literal dollar sign before the amount, so amount 5 and title Bonus give "$5
            // Bonus".
            label5Text.text = "$${reward?.amount} ${reward?.title}"

            // Both barcodes and the description need a Context for colors and dimensions, so they
            // are skipped while the fragment has none.
            context?.also {
                // No barcode is shown when the reward has no code
                rightImage.setImageBitmap(
                    reward?.code?.let { code ->
                        BarcodeHelper.generateCouponBarcode(
                            couponNumber = code,
                            foregroundColor = it.getColor(ColorStringIds.barcodeForeground),
                            backgroundColor = it.getColor(ColorStringIds.barcodeBackground),
                            widthPixels = it.resources.getDimensionPixelSize(DimenIds.barcodeWidth),
                            heightPixels = it.resources.getDimensionPixelSize(DimenIds.barcodeHeight)
                        )
                    }
                )

                // With no member number, the left barcode and label1Text keep whatever the layout
                // already shows.
                memberNumber?.also { num ->
                    leftImage.setImageBitmap(
                        BarcodeHelper.generateCouponBarcode(
                            couponNumber = num,
                            foregroundColor = it.getColor(ColorStringIds.barcodeForeground),
                            backgroundColor = it.getColor(ColorStringIds.barcodeBackground),
                            widthPixels = it.resources.getDimensionPixelSize(DimenIds.barcodeWidth),
                            heightPixels = it.resources.getDimensionPixelSize(DimenIds.barcodeHeight)
                        )
                    )
                    label1Text.text = memberNumber
                }

                // The description is put into the rewardDescriptionFormat string; without one,
                // label4Text is left unchanged.
                reward?.description?.also { member ->
                    label4Text.text = getString(StringResources.rewardDescriptionFormat, member)
                }
            }

            // Falls back to an empty string, so a reward without a code shows a blank label.
            label2Text.text = reward?.code ?: ""
            label6Text.text = memberName
            label3Text.text =
                getString(
                    if (isStatusMember == true) StringResources.statusMember else StringResources.nonStatusMember
                )
        }
    }

    companion object {
        private const val ARG_REWARD = "arg_reward"
        private const val ARG_JDX_MEMBER_NAME = "arg_jdx_member_name"
        private const val ARG_JDX_MEMBER_NUMBER = "arg_jdx_member_number"
        private const val ARG_IS_STATUS_MEMBER = "arg_is_status_member"

        /**
         * The keys here must match the ones setupWebView reads; the reward is required and the
         * other values may be null.
         */
        fun create(
            reward: Reward,
            memberName: String?,
            memberNumber: String?,
            isStatusMember: Boolean?
        ): RewardDetailFragment = RewardDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_REWARD, reward)
                putString(ARG_JDX_MEMBER_NAME, memberName)
                putString(ARG_JDX_MEMBER_NUMBER, memberNumber)
                isStatusMember?.also { putBoolean(ARG_IS_STATUS_MEMBER, it) }
            }
        }
    }


}
