package app.repository2

import app.api.ApiResultCallback
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.UPSAddressValidation
import com.vallario.coreandroid.models.cards.StoredCards
import com.vallario.coreandroid.models.loyalty.WCReward
import com.vallario.coreandroid.models.loyalty.WCRewards
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

internal class AccountRepository {

    /**
     * Logs out first, then forwards every result to the optional callback.
     */
    internal class CheckoutFlowCollector(
        private val mAccountRepository: AccountRepository,
        private val callback: ApiResultCallback?
    ) : ApiResultCallback {

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            // Logout runs before forwarding on all three paths, so the callback always sees the
            // logged-out state. Logout still happens when callback is null.
            mAccountRepository.logout()
            callback?.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            mAccountRepository.logout()
            if (callback != null) {
                callback.onResponse(response)
            }
        }

        override suspend fun onError(e: Throwable) {
            mAccountRepository.logout()
            if (callback != null) {
                callback.onError(e)
            }
        }
    }


    internal class AddressValidationCollector(private val callback: ApiResultCallback) :
        ApiResultCallback {

        suspend fun applyValidation(upsAddressValidation: UPSAddressValidation, headers: Map<*, *>) {
            val addresses = upsAddressValidation.candidates
            // every candidate gets the consignee name of the validated request
            for (address in addresses) {
                // Candidates are changed in place, so the object passed to the callback carries
                // the request's consignee name on every candidate. An empty candidate list is
                // forwarded unchanged.
                address.addressKeyFormat.consigneeName =
                    upsAddressValidation.request.addressKeyFormat.consigneeName
            }
            callback.onSuccess(upsAddressValidation, headers);
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            // The cast throws if data is null or is not a UPSAddressValidation. The other
            // onSuccess casts behave the same way for their types.
            applyValidation(data as UPSAddressValidation, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Resumes the waiting continuation with the validation result.
     */
    internal class ValidationResumeCollector(private val continuation: CancellableContinuation<ApiResult>) :
        ApiResultCallback {

        suspend fun resumeWithValidation(upsAddressValidation: UPSAddressValidation, headers: Map<*, *>) {
            // The isActive check turns a result that arrives after cancellation, or after an
            // earlier resume, into a no-op instead of an exception.
            if (continuation.isActive) continuation.resume(ApiResult.Success(upsAddressValidation, headers))
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            resumeWithValidation(data as UPSAddressValidation, headers)
        }

        // partial content responses do not resume the continuation
        override suspend fun onResponse(response: ErrorResponse) {
            // Resuming a continuation that has already resumed or been cancelled throws, so every
            // resume is guarded by isActive. A partial-content response leaves the continuation
            // suspended until another callback resumes it or it is cancelled.
            if (continuation.isActive && !response.isPartialContent) continuation.resume(ApiResult.ApiError())
        }

        override suspend fun onError(e: Throwable) {
            if (continuation.isActive) continuation.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Resumes the waiting continuation with the validation result.
     */
    internal class ValidationResumeCollectorAlt(private val continuation: CancellableContinuation<ApiResult>) :
        ApiResultCallback {

        suspend fun resumeWithValidation(upsAddressValidation: UPSAddressValidation, headers: Map<*, *>) {
            if (continuation.isActive) continuation.resume(ApiResult.Success(upsAddressValidation, headers))
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            resumeWithValidation(data as UPSAddressValidation, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            // The check is the same as in ValidationResumeCollector: a partial-content response
            // never resumes, and any other error response resumes with ApiError only while still
            // active.
            if (continuation.isActive) if (!response.isPartialContent) continuation.resume(
                ApiResult.ApiError()
            )
        }

        override suspend fun onError(e: Throwable) {
            if (continuation.isActive) continuation.resume(ApiResult.NetworkError(e))
        }
    }


    internal class AccountAddressCollector(
        private val address: Address,
        private val mAccountRepository: AccountRepository,
        private val callback: ApiResultCallback
    ) : ApiResultCallback {

        suspend fun handleAccount(account: Account, headers: Map<*, *>) {
            // For a default address, removeAddress takes over and receives the callback, so
            // onSuccess is not called here. For any other address, the account's addresses are
            // passed to setCartItems before success is reported.
            when (address.isDefault) {
                true -> {
                    mAccountRepository.removeAddress(address, account.addresses, callback)
                }
                else -> {
                    mAccountRepository.setCartItems(account.addresses)
                    callback.onSuccess(account, headers)
                }
            }
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            handleAccount(data as Account, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Forwards the stored cards list, or an empty list when there is none.
     */
    internal class StoredCardsCollector(private val callback: ApiResultCallback)
        : ApiResultCallback {
        suspend fun forwardCards(storedCards: StoredCards, headers: Map<*, *>) {
            // A null card list is replaced by an empty one, so the callback never receives null.
            callback.onSuccess(storedCards.cards ?: emptyList(), headers)
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            forwardCards(data as StoredCards, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Forwards the stored cards list, or an empty list when there is none.
     */
    internal class StoredCardsCollectorAlt(private val callback: ApiResultCallback)
        : ApiResultCallback {
        suspend fun forwardCards(storedCards: StoredCards, headers: Map<*, *>) =
            callback.onSuccess(storedCards.cards ?: emptyList(), headers)

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            forwardCards(data as StoredCards, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    internal class AccountAddressCollectorAlt(
        private val address: Address,
        private val mAccountRepository: AccountRepository,
        private val callback: ApiResultCallback
    ) : ApiResultCallback {

        suspend fun handleAccountAlt(account: Account, headers: Map<*, *>) {
            when (address.isDefault) {
                true -> mAccountRepository.removeAddress(address, account.addresses, callback)
                else -> {
                    mAccountRepository.setCartItems(account.addresses)
                    callback.onSuccess(account, headers)
                }
            }
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) =
            handleAccountAlt(data as Account, headers)

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Forwards the stored cards list, or an empty list when there is none.
     */
    internal class StoredCardsCollectorSecond(private val callback: ApiResultCallback)
        : ApiResultCallback {

        suspend fun forwardCards(storedCards: StoredCards, headers: Map<*, *>) =
            callback.onSuccess(storedCards.cards ?: emptyList(), headers)

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            forwardCards(data as StoredCards, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

    /**
     * Stores the received account; on failure the account is fetched again.
     */
    inner class AccountCollector(
        private val callback: ApiResultCallback,
        private val defaultScope: CoroutineScope
    ) : ApiResultCallback {

        /**
         * The account and its summary are stored before the callback runs, so the callback sees
         * updated state. The retryHandler calls are skipped when it is null.
         */
        suspend fun onAccount(account: Account, headers: Map<*, *>) {
            setAccount(account)
            updateSummary(account.summary)
            retryHandler?.onSessionChange(false)

            retryHandler?.syncFavorites()
            callback.onSuccess(account, headers)
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            onAccount(data as Account, headers)
        }

        /**
         * Any error response or exception triggers a new account fetch in defaultScope. The
         * callback is handed to that fetch instead of receiving the error here.
         */
        override suspend fun onResponse(response: ErrorResponse) =
            fetchAccountInScope(defaultScope, callback)

        override suspend fun onError(e: Throwable) =
            fetchAccountInScope(defaultScope, callback)
    }

    /**
     * Orders default addresses first.
     */
    internal class AddressSortComparator : Comparator<Address> {
        /**
         * Negating isDefault makes defaults sort first because false orders before true. For a
         * default a and a non-default b, compareValues(false, true) is negative, so a comes first.
         */
        override fun compare(address: Address, address2: Address): Int =
            compareValues(!address.isDefault, !address2.isDefault)
    }

    internal class RewardsCollector(
        private val removeFlagged: Boolean, private val callback: ApiResultCallback
    ) : ApiResultCallback {

        internal class WCRewardComparator : Comparator<WCReward> {
            override fun compare(a: WCReward, b: WCReward): Int = compareValues(a.date, b.date)
        }


        suspend fun filterRewards(rewards: WCRewards, headers: Map<*, *>) {
            if (removeFlagged) {
                val result = mutableListOf<WCReward>()
                for (reward in rewards.rewards) {
                    if (!reward.isFlagged) {
                        result.add(reward)
                    }
                }
                // The filtered list replaces the original in place, and rewardCount is recomputed
                // to match it. When removeFlagged is false, rewardCount keeps whatever value it
                // arrived with.
                rewards.rewards = result
                rewards.rewardCount = rewards.rewards.size
            }
            // Sorting runs whether or not flagged rewards were removed, giving ascending date
            // order. sortedWith is stable, so rewards with equal dates keep their received order.
            rewards.rewards = rewards.rewards.sortedWith(WCRewardComparator())
            callback.onSuccess(rewards, headers)
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>) {
            filterRewards(data as WCRewards, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            callback.onResponse(response)
        }

        override suspend fun onError(e: Throwable) {
            callback.onError(e)
        }
    }

}
