package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account3.AccountRepository
import app.account3.AddressRepository
import app.loyalty.LoyaltyPartnersRepository
import app.settings.AppConstant
import app.state.RedeemState
import com.vallario.core.model.account.Account
import com.vallario.core.model.address.ProfileAddress
import com.vallario.core.model.loyaltyPartners.ConnectLoyaltyPartnerAccount
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The profile summary: the customer's account, address book (loaded on creation) and loyalty
 * partners.
 */
class AccountViewModel(
    accountProfileRepository: AccountRepository,
    customerAddressRepository: AddressRepository,
    private val loyaltyPartnersRepository: LoyaltyPartnersRepository,
    private val appConstant: AppConstant,
) : ViewModel() {

    val account: StateFlow<Account> = accountProfileRepository.store

    val addresses: StateFlow<List<ProfileAddress>> = customerAddressRepository.addressFlow

    /** The address book is loaded when the profile opens: its first address is the summary's. */
    init {
        viewModelScope.launch { customerAddressRepository.fetchAddresses().collect() }
    }

    /** The page explaining the profile ("learn more"). */
    val infoPage: String get() = appConstant.learnMoreUrl()

    /** The partner accounts linked to the customer's account. */
    val loyaltyPartners: Flow<RedeemState<List<ConnectLoyaltyPartnerAccount>>>
        get() = loyaltyPartnersRepository.partnerStatusFlow

    /** The partners the program offers, as last loaded. */
    val linkedPartners: List<LoyaltyPartner>
        get() = loyaltyPartnersRepository.allPartners.value
}
