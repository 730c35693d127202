package app.repository2

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ErrorResponse

/**
 * The signed-in member's rewards and the status catalog offers they can redeem.
 */
class RewardsRepository(
    private val apiClient: CommerceService,
    private val jdModuleService: AppServices
) {

    /** Rewards of the given loyalty account; isMember tells the server whether it is a status member. */
    fun fetchRewards(accountId: String, isMember: Boolean, callback: ApiResultCallback) {
        apiClient.updateMarketingPreference(accountId, isMember, callback)
    }

    /**
     * Status catalog offers of the signed-in member. Without a membership number no request is
     * sent and the callback gets an error response.
     */
    suspend fun fetchOffers(callback: ApiResultCallback) {
        val loyaltyNumber = jdModuleService.moduleRegistry.accountModule.getMembershipNumber()
        if (loyaltyNumber.isNullOrEmpty()) {
            callback.onResponse(ErrorResponse.factory.create("Account Info Unavailable"))
            return
        }
        apiClient.fetchRecentOrders(loyaltyNumber, callback)
    }
}
