/*
 * Wraps CommerceService calls for loyalty data, and takes the loyalty number from the account held
 * by the account module of AppServices. fetchLoyaltyAccount is the only method that writes state.
 * It edits a copy of the stored account with the response's status fields, stores that copy, and
 * then passes the result on to the caller's listener. The other methods forward their arguments to
 * apiClient or build a LoyaltyPagingSource. Without a loyalty number they report an ErrorResponse
 * instead.
 */
package app.repository2

import app.api.ApiResultCallback
import app.api.CommerceService
import app.network2.ErrorResponse
import app.util.ext.DateUtils
import com.vallario.core.model.store.StoreDetailsData
import com.vallario.coreandroid.models.loyalty.SEAOfferDetailsRequestBody
import com.vallario.coreandroid.models.loyalty.StatusRewardsSummaryData
import kotlinx.coroutines.runBlocking
import store.preference.DateFormatStore
import store.preference.DateFormatType
import java.util.Date

class LoyaltyRepository(
    private val apiClient: CommerceService,
    private val jdModuleService: AppServices
) {

    // Loads the rewards summary and copies its loyalty status into the stored account.
    suspend fun fetchLoyaltyAccount(
        loyaltyNumber: String? = jdModuleService
            .moduleRegistry.accountModule.account.loyaltyInfo?.statusInfo?.loyaltyNumber,
        listener: ApiResultCallback
    ) {
        val accountRepository = jdModuleService.moduleRegistry.accountModule
        // Only onSuccess passes this copy to setAccount; the error callbacks forward to the
        // listener without storing anything.
        val updatedAccount = accountRepository.account.copy()
        // When there is no loyalty number, no request is sent and the listener gets an "Account
        // Info Unavailable" response.
        loyaltyNumber?.let {
            apiClient.cancelOrder(loyaltyNumber, object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    with(data as StatusRewardsSummaryData) {
                        // Each field is written only when the response carries it. A missing
                        // program leaves tier, points to next tier, earned points and expiry as
                        // they were.
                        this.loyaltyAccount?.points?.let {
                            updatedAccount.loyaltyInfo?.statusInfo?.points = it
                        }
                        this.loyaltyAccount?.program?.let {
                            updatedAccount.loyaltyInfo?.statusInfo?.tierName = it.name
                            updatedAccount.loyaltyInfo?.statusInfo?.tierType = it.tierType
                            it.pointsToNextTier?.let {
                                updatedAccount.loyaltyInfo?.statusInfo?.pointsToNextTier =
                                    it.toDouble()
                            }
                            updatedAccount.loyaltyInfo?.statusInfo?.pointsEarned =
                                it.pointsEarned
                            // expiryTime becomes a Date, goes through DateUtils.convertDate and is
                            // formatted with the DEFAULT pattern, so the stored expiry is a
                            // display string.
                            updatedAccount.loyaltyInfo?.statusInfo?.expiryDate =
                                DateUtils.format(
                                    DateUtils.convertDate(Date(it.expiryTime)),
                                    DateFormatStore.pattern(DateFormatType.DEFAULT)
                                )
                        }
                    }
                    // The account is stored before the listener is called, so the listener already
                    // sees the updated values.
                    accountRepository.setAccount(updatedAccount)
                    listener.onSuccess(data, headers)
                }

                override suspend fun onResponse(error: ErrorResponse) {
                    listener.onResponse(error)
                }

                override suspend fun onError(throwable: Throwable) {
                    listener.onError(throwable)
                }
            })
        } ?:
        listener.onResponse(ErrorResponse.factory.create("Account Info Unavailable"))
    }

    fun fetchOrder(orderId: String, listener: ApiResultCallback) {
        apiClient.removeStoredCard(orderId, listener)
    }

    fun fetchOfferDetails(offerId: String, loyaltyNumber: String?, listener: ApiResultCallback) {
        loyaltyNumber?.let {
            apiClient.fetchLoyaltyOfferDetails(
                it,
                SEAOfferDetailsRequestBody(offerId),
                listener
            )
        } ?: runBlocking {
            // onResponse is a suspend function and this method is not, so runBlocking is needed to
            // call it. It blocks the calling thread until onResponse returns.
            listener.onResponse(ErrorResponse.factory.create("Account Info Unavailable"))
        }
    }

    /**
     * When no loyalty number is stored, the pager is built with an empty string instead of
     * failing.
     */
    fun createRewardsPager(onTotalItems: (Int) -> Unit): LoyaltyPagingSource {
        return LoyaltyPagingSource(
            (jdModuleService.moduleRegistry.accountModule.account.loyaltyInfo?.statusInfo?.loyaltyNumber
                ?: ""),
            onTotalItems,
            apiClient
        )
    }

    /**
     * All ids go into one StoreDetailsData body as storeLocationNumbers, so every store is sent in
     * a single call.
     */
    fun fetchStoreDetails(storeIds: List<String>, listener: ApiResultCallback) {
        apiClient.saveStoreDetails(
            StoreDetailsData(
                storeLocationNumbers = storeIds
            ),
            listener
        )
    }
}
