package app.loyalty

import app.result.Result
import app.state.RedeemState
import com.vallario.core.model.loyaltyPartners.ConnectLoyaltyPartnerAccount
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.NikeConnectionInfoInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import loyalty.LoyaltyDataSource

/**
 * The loyalty partners and the member's connected partner accounts, as screen states. Each flow is
 * cold: every collector starts a new load, which emits Loading, then Success or Error.
 */
class LoyaltyPartnersRepository(
    private val dataSource: LoyaltyDataSource,
) {

    /** The partners as last loaded. */
    val allPartners: StateFlow<List<LoyaltyPartner>>
        get() = dataSource.partners

    /** The partners shown on the partner screens; the programme serves no other selection. */
    val featuredPartners: StateFlow<List<LoyaltyPartner>>
        get() = dataSource.partners

    /** Loads the partners of the programme. */
    val partnerListFlow: Flow<RedeemState<List<LoyaltyPartner>>>
        get() = resultFlow { dataSource.loadLoyaltyPartners() }

    /** Loads the member's connected partner accounts. */
    val partnerStatusFlow: Flow<RedeemState<List<ConnectLoyaltyPartnerAccount>>>
        get() = resultFlow { dataSource.loadConnectedAccounts() }

    /** Loads the connected partner accounts again from the server, to see a link just made. */
    val membershipFlow: Flow<RedeemState<List<ConnectLoyaltyPartnerAccount>>>
        get() = resultFlow { dataSource.loadConnectedAccounts() }

    /** Disconnects the Nike account; Success holds the accounts still connected. */
    val disconnectFlow: Flow<RedeemState<List<ConnectLoyaltyPartnerAccount>>>
        get() = resultFlow { dataSource.refreshConnectedAccounts() }

    /**
     * The partners whose accounts the member has connected, as last loaded: one NONE entry while
     * there are none (the data source keeps a default entry).
     */
    val connectedPartners: List<LoyaltyPartner>
        get() = dataSource.accounts.value.map { account ->
            dataSource.partners.value.firstOrNull { it.name == account.partner }
                ?: LoyaltyPartner(account.partner, null, null, null)
        }

    /** Connects the Nike account of the given authorization; Success holds the connected accounts. */
    fun exchangeAuthCode(input: NikeConnectionInfoInput): Flow<RedeemState<List<ConnectLoyaltyPartnerAccount>>> =
        resultFlow { dataSource.connectNike(input) }

    private fun <T> resultFlow(load: suspend () -> Result<T>): Flow<RedeemState<T>> = flow {
        emit(RedeemState.Loading)
        when (val result = load()) {
            is Result.Success<T> -> emit(RedeemState.Success(result.data))
            is Result.Error<T> -> emit(RedeemState.Error(result.exception.message))
            else -> emit(RedeemState.Error(null))
        }
    }
}
