/*
 * AccountRepository keeps the current account in a state flow and a separate summary string, and
 * sends account, address, stored-card, cart, membership and login requests to apiClient. Each
 * request carries a nested callback object that may update local state, through setAccount,
 * setAddresses, updateSummary or clear, before it passes the result on to the caller's
 * ApiResultCallback. Sign-in state comes from jdModuleService.authRepository and not from the
 * stored account, so membership status follows the access token alone. The two suspending helpers
 * wrap callback requests in suspendCancellableCoroutine and resume with an ApiResult. Analytics
 * events go out through LiveData that is posted from postEvent and logout.
 */
package app.repository2

import app.api.ApiResultCallback
import app.network2.ApiResult
import app.network2.ErrorResponse
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.CartItem
import com.vallario.coreandroid.models.UPSAddressValidation
import com.vallario.coreandroid.models.cards.StoredCards
import com.vallario.coreandroid.models.loyalty.WCReward
import com.vallario.coreandroid.models.loyalty.WCRewards
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import app.account3.PreferenceLookup
import app.api.CommerceService
import app.api.SessionListener
import com.vallario.core.common.data.auth.AuthState
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.model.StatusTierType
import com.vallario.core.model.account.CartUpdateItem
import com.vallario.core.model.account.Login
import com.vallario.coreandroid.models.CreditCard
import com.vallario.coreandroid.models.UPSZipStateAddress
import com.vallario.coreandroid.models.cards.EditStoredCardBody
import com.vallario.coreandroid.models.cards.StoredCard
import com.vallario.coreandroid.models.cards.StoredCardBody
import com.vallario.coreandroid.models.cards.StoredCardNickNameBody
import analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import app.state.RedeemState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

/**
 * sessionListener may be null, and every call on it in this class uses a safe call, so those
 * notifications are simply skipped when it is absent.
 */
class AccountRepository(
    private val apiClient: CommerceService,
    private val cartModule: CartManager,
    internal val jdModuleService: AppServices,
    private val sessionListener: SessionListener?
) {

    /**
     * Only getMemberStatus chooses between these values, and it checks only whether the auth state
     * holds an access token, never loyalty data.
     */
    enum class MemberStatus {
        NON_MEMBER_STATUS,
        MEMBER_STATUS
    }

    companion object

    /**
     * Kept apart from accountState, so setAccount never changes it. updateSummary and setSummary
     * write it, clear() resets it to null, and getSummary reads it.
     */
    private var summaryText: String? = null

    /**
     * Both dependencies are read once from jdModuleService when the repository is built.
     * productRepository is cleared on logout.
     */
    private val preferenceLookup: PreferenceLookup = jdModuleService.preferenceLookup

    private val productRepository = jdModuleService.productRepository

    /**
     * Starts as an empty Account(). The account getter reads its current value, and writes go
     * through setAccount.
     */
    private val accountState: MutableStateFlow<Account> = MutableStateFlow(Account())
    val accountFlow: StateFlow<Account> = accountState
    /**
     * eventsChannel is filled only by postEvent and exposed by getEvents. stateEvents is posted
     * only in logout.
     */
    private val eventsChannel: MutableLiveData<AnalyticsEvent> = MutableLiveData()
    private val stateEvents: MutableLiveData<AnalyticsEvent> = MutableLiveData()

    /**
     * The summary is updated first, then the account is stored, then the listener gets the state
     * flag and this account's cart, and favorites are synced with true. An account whose
     * summaryItems is null or empty leaves the previous summary text in place.
     */
    internal suspend fun saveAccount(account: Account, state: Boolean) {
        updateSummary(account.summaryItems)
        setAccount(account)
        sessionListener?.onSessionChange(state, account.cart)
        sessionListener?.syncFavorites(true)
    }

    /**
     * The incoming account's cart and summary items are replaced by the local cart and the current
     * summary items before saving. Example: the incoming summaryItems are ["A"] and the current
     * ones are ["B", "C"]; the summary becomes "- B\n- C".
     */
    internal suspend fun refreshAccount(account: Account, state: Boolean) {
        val cart = cartModule.cart
        val mutableLineItemInfo = accountState.value.summaryItems
        val accountItem = account.copy(cart = cart, summaryItems = mutableLineItemInfo)
        saveAccount(accountItem, state)
    }

    /** An account the API returns without an id stands for no signed-in account. */
    internal fun isAccountEmpty(data: Account): Boolean = data.accountId.isNullOrEmpty()

    /**
     * True for a null or an empty email.
     */
    private fun isEmailMissing(data: Account): Boolean {
        var isMissing: Boolean
        if (data.email.isNullOrEmpty()) {
            isMissing = true
        } else {
            isMissing = false
        }
        return isMissing
    }

    /**
     * Copies the current account and replaces only its address list. A null list leaves the
     * account with null addresses.
     */
    private fun setAddresses(addresses: List<Address>?) {
        val mutableAccount = account.copy(addresses = addresses)
        setAccount(mutableAccount)
    }

    // Joins the summary lines, prefixing each with a dash when there is more than one.
    private fun updateSummary(lines: List<String>?) {
        val nonEmptyLines = lines?.takeIf { it.isNotEmpty() } ?: return
        val prefix = if (nonEmptyLines.size <= 1) "" else "- "
        // Example: ["  a ", "b"] becomes "- a\n- b", while the single line ["x "] becomes "x" with
        // no dash.
        summaryText = nonEmptyLines.map { prefix + it.trim() }.joinToString("\n") { it }
    }

    /**
     * The account is read once into a local, so the emptiness check and the sort use the same
     * snapshot. sortedWith is stable, so defaults come first and each group keeps its original
     * order.
     */
    fun getSortedAddresses(): List<Address> {
        val account = this.account
        return if (!account.addresses.isNullOrEmpty()) {
            account.addresses?.sortedWith(AddressSortComparator()) ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Returns 0.0 when loyalty info, status info or points is missing.
     */
    fun getLoyaltyPoints(): Double {
        return account.loyaltyInfo?.statusInfo?.points ?: 0.0
    }

    /**
     * A null account id is reported through onResponse and no request is sent. An empty id is not
     * null, so it still reaches the API. The member flag is sent as the string "true" or "false",
     * and state becomes RewardsCollector's switch for dropping flagged rewards.
     */
    suspend fun checkMembership(state: Boolean, listener: ApiResultCallback) {
        val accountId = account.accountId
        if (accountId == null) {
            listener.onResponse(ErrorResponse.factory.create("Account Info Unavailable"))
        } else {
            val memberStatus = getMemberStatus()
            val isMemberStatus = if (memberStatus == MemberStatus.MEMBER_STATUS) "true" else "false"
            apiClient.getMembership(
                accountId, isMemberStatus,
                RewardsCollector(state, listener)
            )
        }
    }

    /**
     * Falls back to StatusTierType.NONE when any link in the loyalty chain is null.
     */
    fun getStatusTier(): StatusTierType {
        val loyaltyInfo = account.loyaltyInfo
        val statusLoyaltyInfo = loyaltyInfo?.statusInfo
        val tier = statusLoyaltyInfo?.tier
        val statusType = StatusTierType.NONE
        return tier ?: statusType
    }

    /**
     * The caller's callback and this repository are handed to SessionRefreshListener, which
     * receives the fetched account.
     */
    fun fetchAccount(networkResponseListener: ApiResultCallback) {
        apiClient.fetchAccount(
            SessionRefreshListener(networkResponseListener, this)
        )
    }

    /**
     * Null when loyalty info, status info or the number itself is absent.
     */
    fun getMembershipNumber(): String? {
        return account.loyaltyInfo?.statusInfo?.loyaltyNumber
    }

    /**
     * Suspends while the auth state is fetched. The result depends only on whether an access token
     * is present.
     */
    suspend fun getMemberStatus(): MemberStatus {
        return if (isLoggedIn()) MemberStatus.MEMBER_STATUS else MemberStatus.NON_MEMBER_STATUS
    }

    /**
     * An absent id is returned as "", so callers cannot tell a missing id apart from an empty one.
     */
    fun getAccountId(): String {
        return account.accountId ?: ""
    }

    /**
     * Null until a non-empty summary has been set, and again after clear().
     */
    fun getSummary(): String? {
        return summaryText
    }

    fun getEvents(): LiveData<AnalyticsEvent> {
        return eventsChannel
    }

    /**
     * Asks for the stored payment methods. StoredCardsCollectorSecond passes on the card list, or
     * an empty list when the response has none.
     */
    fun fetchCart(networkResponseListener: ApiResultCallback) {
        apiClient.fetchPaymentMethods(
            StoredCardsCollectorSecond(networkResponseListener)
        )
    }

    /**
     * Returns "" when the first name is null.
     */
    fun getFirstName(): String {
        val string = account.firstName ?: ""
        return string
    }

    fun getFullName(): String {
        return account.firstName + " " + account.lastName
    }

    /**
     * Both names must be non-blank. Only the last name is trimmed, and only at its end. Example:
     * "Ann" and "Lee  " give "Ann Lee", while "Ann" and " " give null.
     */
    fun getFullNameOrNull(): String? {
        val firstNamePresent = account.firstName.takeIf { !it.isNullOrBlank() }
        val lastNamePresent = account.lastName.takeIf { !it.isNullOrBlank() }

        return if (firstNamePresent != null && lastNamePresent != null) {
            "$firstNamePresent " + lastNamePresent.trimEnd()
        } else {
            null
        }
    }

    /**
     * AccountUpdateListener gets this repository and the caller's scope along with the callback.
     */
    fun submitCart(cartItems: List<CartItem>, clientOrderIdentifier: String?, networkResponseListener: ApiResultCallback, externalScope: CoroutineScope) {
        apiClient.updateCartItems(
            cartItems,
            clientOrderIdentifier,
            AccountUpdateListener(this, networkResponseListener, externalScope)
        )
    }

    fun isGuest(): Boolean {
        // Reads the authorization state without suspending (the repository blocks until it is
        // loaded), while isLoggedIn suspends for it.
        return !jdModuleService.authRepository.getAuthState().hasAccessToken()
    }

    /**
     * The exact opposite of isGuest, so it also reads the auth state without suspending.
     */
    fun isSignedIn(): Boolean {
        return !isGuest()
    }

    suspend fun isLoggedIn(): Boolean {
        val authorizationState = jdModuleService.authRepository.fetchAuthState()
        return authorizationState.hasAccessToken()
    }

    /**
     * Same check as isLoggedIn, routed through MemberStatus.
     */
    suspend fun isMember(): Boolean {
        val memberStatus = getMemberStatus()
        return memberStatus == MemberStatus.MEMBER_STATUS
    }

    fun postEvent(event: AuthState) {
        // Only guests emit the event, and any exception while reading the auth state or posting is
        // swallowed. postValue may drop earlier values posted before the main thread delivers
        // them.
        try {
            if (isGuest()) {
                eventsChannel.postValue(AnalyticsEvent(event))
            }
        } catch (_: Exception) {
        }
    }

    suspend fun logout() {
        withContext(Dispatchers.Default) {
            val auth = jdModuleService.authRepository
            // Marks the stored session logged out and resets the auth state, which drops the
            // tokens.
            auth.refreshSession()
            setAccount(Account())
            cartModule.clearLocalCart()
            productRepository.clear()
            // By this point the account getter returns the empty Account set above, so the event
            // carries the reset account, not the one that was signed in.
            stateEvents.postValue(AnalyticsEvent(account))
        }
    }

    /**
     * Pending cart quantity updates are converted to CartUpdateItem and sent in the login body
     * together with the credentials. AccountCollector stores the account on success, and on any
     * failure it fetches the account again in externalScope.
     */
    fun login(email: String?, password: String?, networkResponseListener: ApiResultCallback, externalScope: CoroutineScope) {
        val items = cartModule.cart.quantityUpdate.items
            .map { CartUpdateItem(it.productId, it.skuId, it.quantity, it.updated) }
        val loginBody = Login(items)
        apiClient.authenticate(
            loginBody, email, password,
            AccountCollector(networkResponseListener, externalScope)
        )
    }

    /**
     * Collects the preference flow on the IO dispatcher in the caller's scope and discards every
     * value. The returned Job lets the caller cancel the collection.
     */
    fun registerDevice(deviceId: String, externalScope: CoroutineScope): Job {
        return externalScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (preferenceLookup.lookupPreference(deviceId) as Flow<RedeemState<*>>).collect(DiscardingCollector)
        }
    }

    /**
     * The address nickName is used as its id. When it is null, no request is sent and
     * networkResponseListener is never called.
     */
    fun updateAddress(newAddress: Address, networkResponseListener: ApiResultCallback) {
        val addressId = newAddress.nickName
        if (addressId != null) {
            val addressListener = object : ApiResultCallback {
                override suspend fun onSuccess(response: Any?, headers: Map<*, *>?) {
                    // The success payload is cast to Account, and its address list replaces the
                    // local one before the caller is notified.
                    setAddresses((response as Account).addresses)
                    networkResponseListener.onSuccess(response, headers)
                }

                override suspend fun onResponse(adp: ErrorResponse) {
                    networkResponseListener.onResponse(adp)
                }

                override suspend fun onError(e: Throwable) {
                    networkResponseListener.onError(e)
                }

            }
            apiClient.updateAddress(addressId, addressListener)
        }
    }

    /**
     * A null or empty nickName means the address has no id yet, so it is created. Any other
     * nickName updates the existing address.
     */
    fun saveAddress(address: Address, networkResponseListener: ApiResultCallback) {
        val addressId = address.nickName
        if (addressId.isNullOrEmpty()) {
            createAddress(address, networkResponseListener)
        } else {
            updateAddressInternal(address, networkResponseListener)
        }
    }

    fun setAccount(newAccount: Account) {
        // Compares with equals, so storing an equal account leaves the state untouched.
        if (accountState.value != newAccount) accountState.value = newAccount
    }

    /**
     * The address is found by equality, first in the given list and then in the current account's
     * addresses. If it is not found, or its nickName is null, no request is sent and
     * networkResponseListener is never called.
     */
    fun removeAddress(newAddress: Address, addresses: List<Address>?, networkResponseListener: ApiResultCallback) {
        var storedAddress: Address? = null
        addresses?.let { addressList ->
            storedAddress = addressList.firstOrNull { it == newAddress }
        }

        if (storedAddress == null) {
            getAccountItems()?.let { accountAddresses ->
                storedAddress = accountAddresses.firstOrNull { it == newAddress }
            }
        }

        storedAddress?.let { address ->
            address.nickName?.let { addressId ->
                val removeListener = object : ApiResultCallback {
                    override suspend fun onSuccess(response: Any?, headers: Map<*, *>?) {
                        setAddresses((response as Account).addresses)
                        networkResponseListener.onSuccess(response, headers)
                    }

                    override suspend fun onResponse(adp: ErrorResponse) {
                        networkResponseListener.onResponse(adp)
                    }

                    override suspend fun onError(e: Throwable) {
                        networkResponseListener.onError(e)
                    }

                }
                // Deletes by nickName. On success the returned account's addresses replace the
                // local list.
                apiClient.deleteAddress(addressId, removeListener)
            }
        }
    }

    /**
     * Stores the text exactly as given, without the dash formatting that updateSummary applies.
     */
    fun setSummary(summary: String?) {
        this.summaryText = summary
    }

    /**
     * Uses updateStoredCardNickName with StoredCardsListener, while renameCard below uses
     * renameStoredCard with StoredCardsCollectorAlt.
     */
    fun renameStoredCard(nickname: String, networkResponseListener: ApiResultCallback) {
        val storedCard = StoredCardNickNameBody(nickname)
        apiClient.updateStoredCardNickName(
            storedCard,
            StoredCardsListener(networkResponseListener)
        )
    }

    /**
     * Unlike saveAccount, this passes no cart to the listener and syncs favorites with false.
     */
    suspend fun refreshState(state: Boolean = true) {
        sessionListener?.onSessionChange(state, null)
        sessionListener?.syncFavorites(false)
    }

    suspend fun isNonMember(): Boolean {
        return getMemberStatus() == MemberStatus.NON_MEMBER_STATUS
    }

    /**
     * The request body pairs the card with the nickname of its billing address. On success the
     * caller receives the card list, or an empty list.
     */
    fun addStoredCard(creditCard: CreditCard, addressNickname: String, networkResponseListener: ApiResultCallback) {
        val storedCard = StoredCardBody(creditCard, addressNickname)
        apiClient.addStoredCard(
            storedCard,
            StoredCardsCollector(networkResponseListener)
        )
    }

    /**
     * Fetches the account on the Default dispatcher in the caller's scope. CheckoutFlowCollector
     * resets the summary before passing the result to listener, which may be null.
     */
    fun observeAccount(externalScope: CoroutineScope, listener: ApiResultCallback?) {
        externalScope.launch(Dispatchers.Default) {
            fetchAccount(CheckoutFlowCollector(this@AccountRepository, listener))
        }
    }

    /**
     * Resets only the summary. The stored account and the cart stay as they are.
     */
    fun clear() {
        summaryText = null
    }

    /**
     * Suspends until ValidationResumeCollectorAlt resumes with Success, ApiError or NetworkError.
     * An error response marked as partial content never resumes, so the caller stays suspended
     * until it is cancelled.
     */
    suspend fun addAddressAwait(address: Address) = suspendCancellableCoroutine<ApiResult<UPSAddressValidation>> { continuation ->
        deleteAddress(address, ValidationResumeCollectorAlt(continuation))
    }

    fun renameCard(nickname: String, networkResponseListener: ApiResultCallback) {
        val storedCard = StoredCardNickNameBody(nickname)
        apiClient.renameStoredCard(
            storedCard,
            StoredCardsCollectorAlt(networkResponseListener)
        )
    }

    /**
     * Wraps the callback in AddressValidationCollector, so candidates gain the request's consignee
     * name before the caller sees the result.
     */
    fun deleteAddress(address: Address, networkResponseListener: ApiResultCallback) {
        apiClient.deleteAddressById(
            address, AddressValidationCollector(
                networkResponseListener
            )
        )
    }

    /**
     * The validation result reaches the continuation directly, with no consignee-name copying.
     * Partial-content error responses leave the caller suspended.
     */
    suspend fun updateZipAddressAwait(address: UPSZipStateAddress) = suspendCancellableCoroutine<ApiResult<UPSAddressValidation>> { continuation ->
        updateZipAddress(address, ValidationResumeCollector(continuation))
    }

    /**
     * Passes the callback through without wrapping, so the caller gets the raw response.
     */
    fun updateZipAddress(address: UPSZipStateAddress, networkResponseListener: ApiResultCallback) {
        apiClient.validateUpsAddress(address, networkResponseListener)
    }

    /**
     * StoredCardsForwarder handles the result of the edit.
     */
    fun editStoredCard(storedCard: StoredCard, networkResponseListener: ApiResultCallback) {
        val edit = EditStoredCardBody(storedCard)
        apiClient.editStoredCard(edit, StoredCardsForwarder(networkResponseListener))
    }

    /**
     * Converts the authorization response to a token request and sends its five fields. Whatever
     * requestToken returns is returned unchanged.
     */
    suspend fun exchangeToken(response: AuthorizationResponse): Any? {
        val request = response.toTokenRequest()
        return apiClient.requestToken(
            request.grantType, request.code, request.codeVerifier, request.clientId,
            request.redirectUri
        )
    }

    /**
     * A null first name becomes "", so the result always has a space before the last name.
     * Example: null and "Lee" give " Lee".
     */
    fun formatName(address: Address?): String {
        if (address == null) return ""
        return (address.firstName ?: "") + " " + address.lastName
    }

    fun formatAddressLine(address: Address?): String {
        if (address == null) return ""
        val builder = StringBuilder()
        // address2 and address3 are added with ", " only when non-empty: "1 Main St, Apt 2".
        builder.append(address.address1)
        if (!address.address2.isNullOrEmpty()) {
            builder.append(", ").append(address.address2)
        }
        if (!address.address3.isNullOrEmpty()) {
            builder.append(", ").append(address.address3)
        }
        return builder.toString()
    }

    /**
     * A null company becomes "", so the result can start with ", ". Example: no company,
     * "Springfield", "12345" give ", Springfield, 12345".
     */
    fun formatAddress(address: Address?): String {
        if (address == null) return ""
        return (address.company ?: "") + ", " + address.city + ", " + address.postalCode
    }

    /**
     * Fetches the account again. AccountSyncListener gets this repository, the callback and the
     * caller's scope.
     */
    fun syncCart(externalScope: CoroutineScope, networkResponseListener: ApiResultCallback) {
        apiClient.fetchAccount(
            AccountSyncListener(this, networkResponseListener, externalScope)
        )
    }

    /**
     * Each read returns the latest state value, so two reads in one method can see different
     * accounts.
     */
    val account: Account
        get() = accountState.value

    fun getAccountItems(): List<Address>? {
        return account.addresses
    }

    /**
     * Sends the address to updateAddressWithId. The result goes through
     * AccountAddressCollectorAlt, which treats default addresses specially.
     */
    private fun updateAddressInternal(address: Address, networkResponseListener: ApiResultCallback) {
        apiClient.updateAddressWithId(
            address, AccountAddressCollectorAlt(
                address,
                this,
                networkResponseListener
            )
        )
    }

    /**
     * AccountAddressCollector handles the result with the same default-address branching used for
     * updates.
     */
    private fun createAddress(address: Address, networkResponseListener: ApiResultCallback) {
        apiClient.createAddress(address, AccountAddressCollector(address, this, networkResponseListener))
    }


    /**
     * Logs out first, then forwards every result to the optional callback.
     */
    internal class CheckoutFlowCollector(
        private val mAccountRepository: AccountRepository,
        private val callback: ApiResultCallback?
    ) : ApiResultCallback {

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            // The summary is reset before forwarding on all three paths, also when callback is
            // null.
            mAccountRepository.clear()
            callback?.onSuccess(data, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            mAccountRepository.clear()
            if (callback != null) {
                callback.onResponse(response)
            }
        }

        override suspend fun onError(e: Throwable) {
            mAccountRepository.clear()
            if (callback != null) {
                callback.onError(e)
            }
        }
    }


    /**
     * Used by deleteAddress. Error responses and network errors pass to callback unchanged.
     */
    internal class AddressValidationCollector(private val callback: ApiResultCallback) :
        ApiResultCallback {

        /**
         * Changes the candidates in place, so the object passed on already carries the copied
         * names. An empty candidate list is forwarded as it is.
         */
        suspend fun applyValidation(upsAddressValidation: UPSAddressValidation, headers: Map<*, *>?) {
            val addresses = upsAddressValidation.candidates
            // every candidate gets the consignee name of the validated request
            for (address in addresses) {
                address.addressKeyFormat.consigneeName =
                    upsAddressValidation.request.addressKeyFormat.consigneeName
            }
            callback.onSuccess(upsAddressValidation, headers);
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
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
    internal class ValidationResumeCollector(private val continuation: CancellableContinuation<ApiResult<UPSAddressValidation>>) :
        ApiResultCallback {

        suspend fun resumeWithValidation(upsAddressValidation: UPSAddressValidation, headers: Map<*, *>?) {
            // The isActive check keeps a cancelled or already resumed continuation from being
            // resumed again, which would throw.
            if (continuation.isActive) continuation.resume(ApiResult.Success(upsAddressValidation, headers))
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            resumeWithValidation(data as UPSAddressValidation, headers)
        }

        // partial content responses do not resume the continuation
        override suspend fun onResponse(response: ErrorResponse) {
            // ApiError is built with two nulls, so the caller gets none of the error response's
            // details.
            if (continuation.isActive && !response.isPartialContent) continuation.resume(ApiResult.ApiError(null, null))
        }

        override suspend fun onError(e: Throwable) {
            if (continuation.isActive) continuation.resume(ApiResult.NetworkError(e))
        }
    }

    /**
     * Resumes the waiting continuation with the validation result.
     */
    internal class ValidationResumeCollectorAlt(private val continuation: CancellableContinuation<ApiResult<UPSAddressValidation>>) :
        ApiResultCallback {

        suspend fun resumeWithValidation(upsAddressValidation: UPSAddressValidation, headers: Map<*, *>?) {
            if (continuation.isActive) continuation.resume(ApiResult.Success(upsAddressValidation, headers))
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            resumeWithValidation(data as UPSAddressValidation, headers)
        }

        override suspend fun onResponse(response: ErrorResponse) {
            if (continuation.isActive) if (!response.isPartialContent) continuation.resume(
                ApiResult.ApiError(null, null)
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

        suspend fun handleAccount(account: Account, headers: Map<*, *>?) {
            // For a default address, removeAddress takes over and receives the callback, so
            // onSuccess is not called here. For any other address, the account's addresses are
            // passed to setAddresses before success is reported.
            when (address.isDefault) {
                true -> {
                    // removeAddress looks this address up by equality in the returned list and
                    // then in the current account. If neither list contains it, callback is never
                    // called.
                    mAccountRepository.removeAddress(address, account.addresses, callback)
                }
                else -> {
                    mAccountRepository.setAddresses(account.addresses)
                    callback.onSuccess(account, headers)
                }
            }
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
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
        suspend fun forwardCards(storedCards: StoredCards, headers: Map<*, *>?) {
            callback.onSuccess(storedCards.cards ?: emptyList<StoredCard>(), headers)
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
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
        suspend fun forwardCards(storedCards: StoredCards, headers: Map<*, *>?) =
            callback.onSuccess(storedCards.cards ?: emptyList<StoredCard>(), headers)

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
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
     * Used by updateAddressInternal. It behaves the same as AccountAddressCollector: default
     * addresses go through removeAddress, and any other address replaces the local list and
     * reports success.
     */
    internal class AccountAddressCollectorAlt(
        private val address: Address,
        private val mAccountRepository: AccountRepository,
        private val callback: ApiResultCallback
    ) : ApiResultCallback {

        suspend fun handleAccountAlt(account: Account, headers: Map<*, *>?) {
            when (address.isDefault) {
                true -> mAccountRepository.removeAddress(address, account.addresses, callback)
                else -> {
                    mAccountRepository.setAddresses(account.addresses)
                    callback.onSuccess(account, headers)
                }
            }
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) =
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

        suspend fun forwardCards(storedCards: StoredCards, headers: Map<*, *>?) =
            callback.onSuccess(storedCards.cards ?: emptyList<StoredCard>(), headers)

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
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
         * updated state. The session listener calls are skipped when it is null.
         */
        suspend fun onAccount(account: Account, headers: Map<*, *>?) {
            setAccount(account)
            updateSummary(account.summaryItems)
            // Unlike saveAccount, the listener gets false and no cart after login.
            sessionListener?.onSessionChange(false, null)

            sessionListener?.syncFavorites(false)
            callback.onSuccess(account, headers)
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
            onAccount(data as Account, headers)
        }

        /**
         * Neither error path reaches the caller directly. The account is fetched again, and that
         * fetch's result, with the summary cleared, goes to the same callback.
         */
        override suspend fun onResponse(response: ErrorResponse) =
            observeAccount(defaultScope, callback)

        override suspend fun onError(e: Throwable) =
            observeAccount(defaultScope, callback)
    }

    /**
     * Orders default addresses first.
     */
    internal class AddressSortComparator : Comparator<Address> {
        /**
         * Compares the negated flags, and false sorts before true. A default address therefore
         * maps to false and comes first; two defaults or two non-defaults compare as equal.
         */
        override fun compare(address: Address, address2: Address): Int =
            compareValues(!address.isDefault, !address2.isDefault)
    }

    /**
     * removeFlagged is the state flag that checkMembership passes in.
     */
    internal class RewardsCollector(
        private val removeFlagged: Boolean, private val callback: ApiResultCallback
    ) : ApiResultCallback {

        internal class WCRewardComparator : Comparator<WCReward> {
            /**
             * compareValues puts null dates before any date, and otherwise sorts ascending.
             */
            override fun compare(a: WCReward, b: WCReward): Int = compareValues(a.date, b.date)
        }


        /**
         * Changes the received object in place. When removeFlagged is set, flagged rewards are
         * dropped and rewardCount is reset to the remaining count; for example, 3 rewards with 1
         * flagged give rewardCount 2. When it is not set, rewardCount is left as received. Sorting
         * by date always happens.
         */
        suspend fun filterRewards(rewards: WCRewards, headers: Map<*, *>?) {
            if (removeFlagged) {
                val result = mutableListOf<WCReward>()
                for (reward in rewards.rewards) {
                    if (!reward.isFlagged) {
                        result.add(reward)
                    }
                }
                rewards.rewards = result
                rewards.rewardCount = rewards.rewards.size
            }
            rewards.rewards = rewards.rewards.sortedWith(WCRewardComparator())
            callback.onSuccess(rewards, headers)
        }

        override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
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
