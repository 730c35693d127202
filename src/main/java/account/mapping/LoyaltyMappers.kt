package account.mapping

import app.graphql.input.NikeConnectionInfoInput2
import app.graphql.operations.ConnectNikeAccountMutation
import app.graphql.operations.ConnectedAccountsQuery
import app.graphql.operations.DisconnectNikeAccountMutation
import app.graphql.operations.LoyaltyPartnersQuery
import com.vallario.core.model.loyaltyPartners.ConnectLoyaltyPartnerAccount
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.NikeConnectionInfoInput
import com.vallario.core.model.loyaltyPartners.Partner

/**
 * Maps the loyalty-partner GraphQL results to the partner models. A partner name the app does not
 * know maps to [Partner.NONE]; a missing list maps to an empty one.
 */
object LoyaltyMappers {
    val accountsMapper: (ConnectedAccountsQuery.ConnectedAccountsData) -> List<ConnectLoyaltyPartnerAccount> = { data ->
        data.connectedAccounts.orEmpty().map { ConnectLoyaltyPartnerAccount(partnerOf((it as ConnectedAccountsQuery.ConnectedAccount).partner)) }
    }

    /** The accounts still connected after the Nike account was disconnected. */
    val statusMapper: (DisconnectNikeAccountMutation.DisconnectNikeAccountData) -> List<ConnectLoyaltyPartnerAccount> = { data ->
        data.disconnectNikeAccount.orEmpty().map { ConnectLoyaltyPartnerAccount(partnerOf((it as DisconnectNikeAccountMutation.DisconnectNikeAccount).partner)) }
    }

    /** The accounts connected once the Nike account was connected. */
    val activityMapper: (ConnectNikeAccountMutation.ConnectNikeAccountData) -> List<ConnectLoyaltyPartnerAccount> = { data ->
        data.connectNikeAccount.orEmpty().map { ConnectLoyaltyPartnerAccount(partnerOf((it as ConnectNikeAccountMutation.ConnectNikeAccount).partner)) }
    }

    val partnersMapper: (LoyaltyPartnersQuery.Data) -> List<LoyaltyPartner> = { data ->
        data.loyaltyPartners.orEmpty().map {
            val partner = it as LoyaltyPartnersQuery.LoyaltyPartner2
            LoyaltyPartner(partnerOf(partner.name), partner.clientId, partner.redirectUrl, partner.pointsMultiplier)
        }
    }

    private fun partnerOf(name: String?): Partner =
        Partner.values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Partner.NONE
}

/** The input of the ConnectNikeAccount mutation. */
fun NikeConnectionInfoInput.toConnectionInfo(): NikeConnectionInfoInput2 =
    NikeConnectionInfoInput2(authCode, codeVerifier, state, redirectUri)
