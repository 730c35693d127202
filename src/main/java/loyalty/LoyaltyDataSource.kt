package loyalty

import app.result.Result as ResourceResult
import com.vallario.core.model.loyaltyPartners.ConnectLoyaltyPartnerAccount
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.NikeConnectionInfoInput
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The loyalty partners (Nike) of the programme and the partner accounts the member has connected,
 * as the GraphQL API serves them. Each load also updates the matching state.
 */
interface LoyaltyDataSource {
    val partners: MutableStateFlow<List<LoyaltyPartner>>
    val accounts: MutableStateFlow<List<ConnectLoyaltyPartnerAccount>>

    suspend fun loadConnectedAccounts(): ResourceResult<List<ConnectLoyaltyPartnerAccount>>

    /** Disconnects the Nike account (disconnectNikeAccount); the result holds the accounts still connected. */
    suspend fun refreshConnectedAccounts(): ResourceResult<List<ConnectLoyaltyPartnerAccount>>

    suspend fun connectNike(input: NikeConnectionInfoInput): ResourceResult<List<ConnectLoyaltyPartnerAccount>>

    suspend fun loadLoyaltyPartners(): ResourceResult<List<LoyaltyPartner>>
}
