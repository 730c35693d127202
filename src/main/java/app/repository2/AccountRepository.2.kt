package app.repository2

import app.account3.AccountRepository as AccountStore
import app.account3.PreferenceLookup
import app.api.ApiResultCallback
import app.api.CommerceService
import app.api.SessionListener
import app.network2.ErrorResponse
import com.vallario.core.common.data.auth.AuthEvent
import com.vallario.core.common.data.auth.AuthorizationResponse
import com.vallario.core.model.StatusTierType
import com.vallario.core.model.account.Login
import com.vallario.core.model.address.Address
import com.vallario.coreandroid.models.Account
import com.vallario.coreandroid.models.CreditCard
import com.vallario.coreandroid.models.UPSZipStateAddress
import com.vallario.coreandroid.models.cards.EditStoredCardBody
import com.vallario.coreandroid.models.cards.StoredCard
import com.vallario.coreandroid.models.cards.StoredCardBody
import com.vallario.coreandroid.models.cards.StoredCardNickNameBody
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

class AccountRepository(
    private val apiClient: CommerceService,
    private val cartModule: CartManager,
    private val jdModuleService: AppServices,
    private val sessionListener: SessionListener?
) {

    enum class MemberStatus {
        NON_MEMBER_STATUS,
        MEMBER_STATUS
    }

    companion object

    private var summary: String? = null

    private val preferenceLookup: PreferenceLookup = jdModuleService.currencyFormatter

    private val accountRepository: AccountStore = jdModuleService.sessionManager

    private val productRepository = jdModuleService.locationStore

    private val accountState: MutableStateFlow<Account> = MutableStateFlow(Account())
    val accountFlow: StateFlow<Account> = accountState
    private val eventsChannel: MutableLiveData<AnalyticsEvent> = MutableLiveData()
    private val stateEvents: MutableLiveData<AnalyticsEvent> = MutableLiveData()

    private suspend fun saveAccount(account: Account, state: Boolean) {
        // The summary is stored and the state published before the session listener is told, so
        // listeners reading this repository see the new account.
        updateSummary(account.summaryItems)
        setAccount(account)
        sessionListener?.onSessionChange(state, account.cart)
        sessionListener?.syncFavorites(true)
    }

    private suspend fun refreshAccount(account: Account, state: Boolean) {
        val cart = cartModule.getCart2()
        val mutableLineItemInfo = accountState.value.summaryItems
        // Keeps the summary lines already held and the local cart, replacing whatever the incoming
        // account carried for those two fields.
        val accountItem = account.copy(cart = cart, summaryItems = mutableLineItemInfo)
        saveAccount(accountItem, state)
    }

    private fun observeAccountFor(scope: CoroutineScope, listener: ApiResultCallback) {
        observeAccount(scope, AccountRefreshForwarder(listener))
    }

    private fun isEmailMissing(data: Account): Boolean {
        var isMissing: Boolean
        if (data.email.isNullOrEmpty()) {
            isMissing = true
        } else {
            isMissing = false
        }
        return isMissing
    }

    private fun setAddresses(addresses: List<Address>?) {
        val mutableAccount = getAccount().copy(addresses = addresses)
        mutableAccount.clear()
        setAccount(mutableAccount)
    }

    // Joins the summary lines, prefixing each with a dash when there is more than one.
    private fun updateSummary(lines: List<String>?) {
        // A null or empty list returns early and leaves the previous summary in place. Example:
        // ["a ", " b"] gives "- a\n- b", and ["x "] gives "x".
        val nonEmptyLines = lines?.takeIf { it.isNotEmpty() } ?: return
        val prefix = if (nonEmptyLines.size <= 1) "" else "- "
        summary = nonEmptyLines.map { prefix + it.trim() }.joinToString("\n") { it }
    }

    fun getSortedAddresses(): List<Address> {
        val account = getAccount()
        // Sorting builds a new list, so the account's own address order is left as it is. Null or
        // empty addresses give an empty list.
        return if (!account.addresses.isNullOrEmpty()) {
            account.addresses?.sortedWith(AddressComparator()) ?: emptyList()
        } else {
            emptyList()
        }
    }

    fun getLoyaltyPoints(): Double {
        // Missing loyalty or status info counts as 0.0 points.
        return getAccount().loyalty?.statusInfo?.points ?: 0.0
    }

    suspend fun checkMembership(state: Boolean, listener: ApiResultCallback) {
        val account = getAccount()
        val accountId = account.accountId
        // A missing account id is reported through onResponse, not onError, and no request is
        // sent.
        if (accountId == null) {
            listener.onResponse(ErrorResponse.create("Account Info Unavailable"))
        } else {
            val memberStatus = getMemberStatus()
            // The member flag is sent as the string "true" or "false".
            val isMemberStatus = if (memberStatus == MemberStatus.MEMBER_STATUS) "true" else "false"
            apiClient.getMembership(
                accountId, isMemberStatus,
                RewardsCollector(state, listener)
            )
        }
    }

    fun getStatusTier(): StatusTierType {
        val account = getAccount()
        val loyaltyInfo = account.loyalty
        val statusLoyaltyInfo = loyaltyInfo?.statusInfo
        val tier = statusLoyaltyInfo?.tier
        val statusType = StatusTierType.NONE
        // Missing loyalty, status info or tier all map to NONE.
        return tier ?: statusType
    }

    fun fetchAccount(networkResponseListener: ApiResultCallback) {
        apiClient.fetchAccount(
            SessionRefreshListener(networkResponseListener, this)
        )
    }

    fun getMembershipNumber(): String? {
        return getAccount().loyalty?.statusInfo?.memberNumber
    }

    suspend fun getMemberStatus(): MemberStatus {
        // Membership follows only the authorization state, not loyalty data, so every authorized
        // user counts as a member.
        return if (isLoggedIn()) MemberStatus.MEMBER_STATUS else MemberStatus.NON_MEMBER_STATUS
    }

    fun getAccountId(): String {
        // An account without an id yields an empty string.
        return getAccount().accountId ?: ""
    }

    fun getSummary(): String? {
        return summary
    }

    fun getEvents(): LiveData<AnalyticsEvent> {
        return eventsChannel
    }

    fun fetchCart(networkResponseListener: ApiResultCallback) {
        apiClient.fetchCartItems(
            StoredCardsCollectorSecond(networkResponseListener)
        )
    }

    fun getFirstName(): String {
        val string = getAccount().firstName ?: ""
        return string
    }

    fun getFullName(): String {
        // Reads the session manager's account state, not this repository's accountState.
        val account = accountRepository.accountState.value

        return account.firstName + " " + account.lastName
    }

    fun getFullNameOrNull(): String? {
        // Reads the session manager's account state, not this repository's accountState.
        val account = accountRepository.accountState.value

        val firstNamePresent = account.firstName.takeIf { !it.isNullOrBlank() }
        val lastNamePresent = account.lastName.takeIf { !it.isNullOrBlank() }

        // Both names must be non-blank. Only the last name is trimmed: "Ann" and "Lee  " give "Ann
        // Lee".
        return if (firstNamePresent != null && lastNamePresent != null) {
            "$firstNamePresent " + lastNamePresent.trimEnd()
        } else {
            null
        }
    }

    fun submitCart(cartItems: List<CartItem>, clientOrderIdentifier: String?, networkResponseListener: ApiResultCallback, externalScope: CoroutineScope) {
        apiClient.updateCartItems(
            cartItems,
            clientOrderIdentifier,
            AccountUpdateListener(this, networkResponseListener, externalScope)
        )
    }

    fun isGuest(): Boolean {
        // Reads device info without suspending, while isLoggedIn suspends for the authorization
        // state. These are separate sources.
        return !jdModuleService.authRepository.deviceInfo.isSignedIn
    }

    fun isSignedIn(): Boolean {
        return !isGuest()
    }

    suspend fun isLoggedIn(): Boolean {
        val authorizationState = jdModuleService.authRepository.getAuthorizationState()
        return authorizationState.isAuthorized
    }

    suspend fun isMember(): Boolean {
        val memberStatus = getMemberStatus()
        return memberStatus == MemberStatus.MEMBER_STATUS
    }

    fun postEvent(event: AuthEvent) {
        // Only guests emit the event, and any exception while reading device info or posting is
        // swallowed. postValue may drop earlier values posted before the main thread delivers
        // them.
        try {
            val deviceState = jdModuleService.authRepository.deviceInfo
            val isGuest = !deviceState.isSignedIn
            if (isGuest) {
                eventsChannel.postValue(AnalyticsEvent(event))
            }
        } catch (_: Exception) {
        }
    }

    suspend fun logout() {
        // Runs on Dispatchers.Default, so the final event must use postValue. It carries the fresh
        // empty Account set just before.
        withContext(Dispatchers.Default) {
            val auth = jdModuleService.authRepository
            val tokens = jdModuleService.tokenStore
            val account = jdModuleService.sessionManager
            tokens.clear()
            auth.signOut()
            setAccount(Account())
            account.clearLocal()
            cartModule.clearLocalCart()
            productRepository.clear()
            stateEvents.postValue(AnalyticsEvent(getAccount()))
        }
    }

    fun login(email: String?, password: String?, networkResponseListener: ApiResultCallback, externalScope: CoroutineScope) {
        // The local cart's items go into the login body alongside the credentials.
        val items = cartModule.getCart2().items
        val loginBody = Login(items)
        apiClient.authenticate(
            loginBody, email, password,
            AccountCollector(this, networkResponseListener, externalScope)
        )
    }

    fun registerDevice(deviceId: String, externalScope: CoroutineScope): Job {
        // Collected values are discarded. The returned Job lets the caller cancel the lookup.
        return externalScope.launch(Dispatchers.IO) {
            preferenceLookup.lookupPreference(deviceId).collect(DiscardingCollector)
        }
    }

    fun updateAddress(newAddress: Address, networkResponseListener: ApiResultCallback) {
        val addressId = newAddress.id
        // An address with a null id sends no request and never calls the listener.
        if (addressId != null) {
            val addressListener = object : ApiResultCallback {
                override suspend fun onSuccess(response: Any?, headers: Map<String, String>) {
                    // A success response must be an Account, otherwise the cast throws before the
                    // caller's listener is called.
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

    fun saveAddress(address: Address, networkResponseListener: ApiResultCallback) {
        val addressId = address.id
        // A null or empty id creates a new address, any other id updates the existing one.
        if (addressId.isNullOrEmpty()) {
            createAddress(address, networkResponseListener)
        } else {
            updateAddressInternal(address, networkResponseListener)
        }
    }

    fun setAccount(newAccount: Account) {
        // An equal account is not assigned, so accountFlow collectors get no new value for it.
        if (accountState.value != newAccount) accountState.value = newAccount
    }

    fun removeAddress(newAddress: Address, addresses: List<Address>?, networkResponseListener: ApiResultCallback) {
        var storedAddress: Address? = null
        // Looks the address up by equality, first in the supplied list, then in the account's own
        // addresses. If neither holds it, or it has no id, no request is made and the listener is
        // never called.
        addresses?.let { addressList ->
            storedAddress = addressList.firstOrNull { it == newAddress }
        }

        if (storedAddress == null) {
            getAccountItems()?.let { accountAddresses ->
                storedAddress = accountAddresses.firstOrNull { it == newAddress }
            }
        }

        storedAddress?.let { address ->
            address.id?.let { addressId ->
                val removeListener = object : ApiResultCallback {
                    override suspend fun onSuccess(response: Any?, headers: Map<String, String>) {
                        // A success response must be an Account, otherwise the cast throws before
                        // the caller's listener is called.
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
                apiClient.deleteAddress(addressId, removeListener)
            }
        }
    }

    fun setSummary(summary: String?) {
        this.summary = summary
    }

    fun renameStoredCard(nickname: String, networkResponseListener: ApiResultCallback) {
        val storedCard = StoredCardNickNameBody(nickname)
        apiClient.updateStoredCardNickName(
            storedCard,
            StoredCardsListener(networkResponseListener)
        )
    }

    suspend fun refreshState(state: Boolean = true) {
        // Unlike saveAccount, no cart is passed with the session change.
        sessionListener?.onSessionChange(state)
        sessionListener?.syncFavorites()
    }

    suspend fun isNonMember(): Boolean {
        return getMemberStatus() == MemberStatus.NON_MEMBER_STATUS
    }

    fun addStoredCard(creditCard: CreditCard, addressNickname: String, networkResponseListener: ApiResultCallback) {
        val storedCard = StoredCardBody(creditCard, addressNickname)
        apiClient.addStoredCard(
            storedCard,
            StoredCardsCollector(networkResponseListener)
        )
    }

    fun observeAccount(externalScope: CoroutineScope, listener: ApiResultCallback?) {
        // The launch only starts the fetch, and the listener may be null.
        externalScope.launch(Dispatchers.Default) {
            fetchAccount(CheckoutFlowCollector(this@AccountRepository, listener))
        }
    }

    fun clear() {
        // Only the summary is reset. The account state is left untouched.
        summary = null
    }

    suspend fun addAddressAwait(address: Address) = suspendCancellableCoroutine { continuation ->
        deleteAddress(address, ValidationResumeCollectorAlt(continuation))
    }

    fun renameCard(nickname: String, networkResponseListener: ApiResultCallback) {
        val storedCard = StoredCardNickNameBody(nickname)
        apiClient.renameStoredCard(
            storedCard,
            StoredCardsCollectorAlt(networkResponseListener)
        )
    }

    fun deleteAddress(address: Address, networkResponseListener: ApiResultCallback) {
        apiClient.deleteAddressById(
            address, AccountAddressCollector(
                networkResponseListener
            )
        )
    }

    /**
     * Suspends until ValidationResumeCollector resumes the continuation with the validation
     * result.
     */
    suspend fun updateZipAddressAwait(address: UPSZipStateAddress) = suspendCancellableCoroutine { continuation ->
        updateZipAddress(address, ValidationResumeCollector(continuation))
    }

    fun updateZipAddress(address: UPSZipStateAddress, networkResponseListener: ApiResultCallback) {
        apiClient.validateUpsAddress(address, networkResponseListener)
    }

    fun editStoredCard(storedCard: StoredCard, networkResponseListener: ApiResultCallback) {
        val edit = EditStoredCardBody(storedCard)
        apiClient.editStoredCard(edit, StoredCardsForwarder(networkResponseListener))
    }

    suspend fun exchangeToken(response: AuthorizationResponse): Any? {
        val request = response.toTokenRequest()
        // Returns the raw service result untyped, so callers must cast it.
        return apiClient.requestToken(
            grantType = request.grantType, clientId = request.clientId,
            redirectUri = request.redirectUri, codeVerifier = request.codeVerifier
        )
    }

    fun formatName(address: Address?): String {
        if (address == null) return ""
        // A missing first name leaves a leading space: " Smith".
        return (address.firstName ?: "") + " " + address.lastName
    }

    fun formatAddressLine(address: Address?): String {
        if (address == null) return ""
        val builder = StringBuilder()
        // line2 and line3 are added with ", " only when non-empty: "1 Main St, Apt 2".
        builder.append(address.line1)
        if (!address.line2.isNullOrEmpty()) {
            builder.append(", ").append(address.line2)
        }
        if (!address.line3.isNullOrEmpty()) {
            builder.append(", ").append(address.line3)
        }
        return builder.toString()
    }

    fun formatAddress(address: Address?): String {
        if (address == null) return ""
        // A missing company leaves a leading separator: ", Leeds, LS1 1AA".
        return (address.company ?: "") + ", " + address.city + ", " + address.postcode
    }

    fun syncCart(externalScope: CoroutineScope, networkResponseListener: ApiResultCallback) {
        apiClient.fetchCheckoutSummary(
            AddressSortComparator(this, networkResponseListener, externalScope)
        )
    }

    fun getAccount(): Account {
        return accountState.value
    }

    fun getAccountItems(): List<Address>? {
        return getAccount().addresses
    }

    private fun updateAddressInternal(address: Address, networkResponseListener: ApiResultCallback) {
        apiClient.updateAddressWithId(
            address, AccountAddressCollectorAlt(
                address,
                this,
                networkResponseListener
            )
        )
    }

    private fun createAddress(address: Address, networkResponseListener: ApiResultCallback) {
        apiClient.createAddress(address, AddressCreateListener(address, this, networkResponseListener))
    }

}
