/*
 * Backs a reward detail screen. It renders barcode bitmaps for a coupon number and a status member
 * number, reports a screen view to Tealium, and exposes the loyalty status combined with the
 * account's member number. The init block keeps the profile flow collected in `viewModelScope`
 * while the view model lives. `accountState` is read when each status success arrives, so the
 * member number used is whatever that state holds at that moment.
 */
package com.vallario.app.viewModels.loyalty

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.vallario.core.model.util.mapLoyaltyStatus
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import utils.BarcodeGenerator
import utils.Tealium
import resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import account.AccountProfileRepository
import loyalty.LoyaltyAccountRepository
import ui.R

class LoyaltyMyRewardDetailsViewModel(
    private val loyaltyAccountRepository: LoyaltyAccountRepository,
    private val accountProfileRepository: AccountProfileRepository,
) : ViewModel() {

    /**
     * Obtained once at construction; only its current `value` is read later, in `mappedStatus`.
     */
    private val accountState = accountProfileRepository.getAccountState()

    init {
        // Keeps the account profile flow collected for the life of the view model.
        viewModelScope.launch { profileFlow().collect() }
    }

    private fun profileFlow() = accountProfileRepository.getProfileFlow()

    /**
     * Coupon barcodes are forced to CODE_39. The status barcode below leaves the format to
     * BarcodeGenerator's default and uses its own width and height resources.
     */
    fun generateCouponBarcode(context: Context, couponNumber: String): Bitmap =
        BarcodeGenerator.generate(
            content = couponNumber,
            foregroundColor = context.getColor(R.color.barcode_foreground),
            backgroundColor = context.getColor(R.color.barcode_background),
            width = context.resources.getDimensionPixelSize(R.dimen.coupon_barcode_width),
            height = context.resources.getDimensionPixelSize(R.dimen.coupon_barcode_height),
            format = BarcodeFormat.CODE_39,
        )

    fun generateStatusBarcode(context: Context, statusMemberNumber: String): Bitmap =
        BarcodeGenerator.generate(
            content = statusMemberNumber,
            foregroundColor = context.getColor(R.color.barcode_foreground),
            backgroundColor = context.getColor(R.color.barcode_background),
            width = context.resources.getDimensionPixelSize(R.dimen.status_barcode_width),
            height = context.resources.getDimensionPixelSize(R.dimen.status_barcode_height),
        )

    fun trackScreenView() {
        // The screen name joins the STATUS and MY_REWARD values with a colon. The levels run from
        // ACCOUNT through STATUS and REWARD_WALLET to MY_REWARD.
        Tealium.trackScreen(TealiumScreen(screenName = "${TealiumPageName.STATUS.value}:${TealiumPageName.MY_REWARD.value}",
            screenLevels = arrayOf(TealiumPageName.ACCOUNT.value, TealiumPageName.STATUS.value,
                TealiumPageName.REWARD_WALLET.value, TealiumPageName.MY_REWARD.value),
            screenType = TealiumPageType.ACCOUNT))
    }
    /**
     * Each access builds a new flow from the repository. Only Success results are rewritten with
     * the mapped status; loading and error resources pass through as they are.
     */
    val mappedStatus: Flow<Resource<*>>
        get() = loyaltyAccountRepository.getLoyaltyStatus()
            .map { resource ->
                if (resource is Resource.Success) {
                    Resource.Success(mapLoyaltyStatus(resource.data, accountState.value.memberNumber))
                } else {
                    resource
                }
            }
}
