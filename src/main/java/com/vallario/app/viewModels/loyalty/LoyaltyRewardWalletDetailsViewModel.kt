/*
 * Supports a reward wallet detail screen. It reads a reward id from saved state, fetches that
 * reward through the wallet repository, decides by type whether it can be redeemed, and converts
 * reward details into a LoyaltyReward. `fetchReward` takes the id as an argument, so the caller
 * supplies `rewardId` or another id. It also reports the screen view to Tealium.
 */
package com.vallario.app.viewModels.loyalty

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.vallario.core.model.loyalty.LoyaltyReward
import com.vallario.core.model.loyalty.LoyaltyRewardType
import com.vallario.core.model.loyalty.LoyaltyRewardsDetails
import com.vallario.coreandroid.models.TealiumPageName
import com.vallario.coreandroid.models.TealiumPageType
import com.vallario.coreandroid.models.TealiumScreen
import utils.Tealium
import loyalty.RewardsWalletRepository

class LoyaltyRewardWalletDetailsViewModel(
    private val rewardsWalletRepository: RewardsWalletRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object

    fun trackScreenView() {
        Tealium.trackScreen(TealiumScreen(
            pageName = TealiumPageName.STATUS_REWARD_DETAILS,
            screenLevels = arrayOf(TealiumPageName.ACCOUNT.value, TealiumPageName.STATUS.value, TealiumPageName.REWARD_WALLET.value),
            screenType = TealiumPageType.ACCOUNT,
        ))
    }

    val rewardId: String
        get() = savedStateHandle.get<String>("extra_param_reward") ?: ""

    suspend fun fetchReward(rewardId: String) = rewardsWalletRepository.getReward(rewardId)

    fun isRedeemable(rewardType: LoyaltyRewardType): Boolean =
        when (rewardType) {
            LoyaltyRewardType.UNKNOWN,
            LoyaltyRewardType.RESERVATION,
            LoyaltyRewardType.EXPERIENCE -> false
            else -> true
        }

    fun toReward(loyaltyRewardsDetails: LoyaltyRewardsDetails): LoyaltyReward {
        val monetary = loyaltyRewardsDetails.monetaryRewardDetails
        val offerMonetary = loyaltyRewardsDetails.offerMonetaryRewardDetails
        val reservation = loyaltyRewardsDetails.reservationRewardDetails
        val shipping = loyaltyRewardsDetails.shippingRewardDetails

        // The monetary amount wins over the offer monetary amount. With neither present the value
        // is 0.0.
        val value: Double = monetary?.amount ?: offerMonetary?.amount ?: 0.0

        // First non-empty description among the reward detail variants.
        val description: String = monetary?.description.takeIf { !it.isNullOrEmpty() }
            ?: offerMonetary?.description.takeIf { !it.isNullOrEmpty() }
            ?: reservation?.description.takeIf { !it.isNullOrEmpty() }
            ?: shipping?.description.takeIf { !it.isNullOrEmpty() }
            ?: ""

        return LoyaltyReward(
            id = loyaltyRewardsDetails.id ?: "",
            pointValue = value.toInt(),
            tierPointCost = description,
            isRestricted = true,
            rewardType = loyaltyRewardsDetails.rewardType,
            name = loyaltyRewardsDetails.name,
            imageUrl = loyaltyRewardsDetails.offerDetails?.imageUrl ?: "",
        )
    }
}
