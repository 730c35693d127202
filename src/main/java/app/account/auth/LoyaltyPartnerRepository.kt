/*
 * Keeps the user's loyalty partners and connected partner accounts as observable state, filled by
 * GraphQL calls through the Apollo client wrapper. Each suspend method runs one query or one-shot
 * mutation and, on success, copies the mapped list into the matching state flow. An empty list is
 * replaced by a single default entry, so observers never see an empty list. A failed result leaves
 * the state untouched and is returned to the caller unchanged.
 */
package app.account.auth

import account.mapping.LoyaltyMappers
import account.mapping.toConnectionInfo
import app.graphql.operations.ConnectNikeAccountMutation
import app.graphql.operations.ConnectedAccountsQuery
import app.graphql.operations.DisconnectNikeAccountMutation
import app.graphql.operations.LoyaltyPartnersQuery
import app.result.Result as ResourceResult
import com.vallario.core.common.isSuccess
import com.vallario.core.model.loyaltyPartners.ConnectLoyaltyPartnerAccount
import com.vallario.core.model.loyaltyPartners.LoyaltyPartner
import com.vallario.core.model.loyaltyPartners.NikeConnectionInfoInput
import kotlinx.coroutines.flow.MutableStateFlow
import loyalty.LoyaltyDataSource

class LoyaltyPartnerRepository(
    private val apolloClient: JdApolloClient
) : LoyaltyDataSource {

    /**
     * Starts with one default partner so collectors have a value before loadLoyaltyPartners
     * succeeds.
     */
    private val partnersState = MutableStateFlow(listOf(LoyaltyPartner.createDefault()))
    private val accountsState = MutableStateFlow(
        listOf(ConnectLoyaltyPartnerAccount.createDefault())
    )

    override val partners: MutableStateFlow<List<LoyaltyPartner>>
        get() = partnersState

    override val accounts: MutableStateFlow<List<ConnectLoyaltyPartnerAccount>>
        get() = accountsState

    override suspend fun loadConnectedAccounts(): ResourceResult<List<ConnectLoyaltyPartnerAccount>> {
        val result = apolloClient.fetchQuery(
            operation = ConnectedAccountsQuery(),
            mapper = LoyaltyMappers.accountsMapper
        )

        // The cast below depends on isSuccess having matched a Success; on failure the previous
        // account list stays published.
        if (result.isSuccess()) {
            val data = (result as ResourceResult.Success<List<ConnectLoyaltyPartnerAccount>>).data
            // An empty success, such as zero linked accounts, publishes one default account
            // instead, so the flow always holds at least one element.
            if (data.isNotEmpty()) {
                accountsState.value = data
            } else {
                accountsState.value = listOf(ConnectLoyaltyPartnerAccount.createDefault())
            }
        }

        return result
    }

    override suspend fun refreshConnectedAccounts(): ResourceResult<List<ConnectLoyaltyPartnerAccount>> {
        // Uses fetchOnce with statusMapper rather than a query, then applies the same non-empty
        // rule to accountsState as loadConnectedAccounts.
        val result = apolloClient.fetchOnce(
            mutation = DisconnectNikeAccountMutation(),
            mapper = LoyaltyMappers.statusMapper
        )

        if (result.isSuccess()) {
            val data = (result as ResourceResult.Success<List<ConnectLoyaltyPartnerAccount>>).data
            if (data.isNotEmpty()) {
                accountsState.value = data
            } else {
                accountsState.value = listOf(ConnectLoyaltyPartnerAccount.createDefault())
            }
        }

        return result
    }

    override suspend fun connectNike(
        input: NikeConnectionInfoInput
    ): ResourceResult<List<ConnectLoyaltyPartnerAccount>> {
        // The input is converted with toConnectionInfo before sending, and a success replaces the
        // whole published account list with what activityMapper returns.
        val result = apolloClient.fetchOnce(
            mutation = ConnectNikeAccountMutation(input.toConnectionInfo()),
            mapper = LoyaltyMappers.activityMapper
        )

        if (result.isSuccess()) {
            val data = (result as ResourceResult.Success<List<ConnectLoyaltyPartnerAccount>>).data
            if (data.isNotEmpty()) {
                accountsState.value = data
            } else {
                accountsState.value = listOf(ConnectLoyaltyPartnerAccount.createDefault())
            }
        }

        return result
    }

    override suspend fun loadLoyaltyPartners(): ResourceResult<List<LoyaltyPartner>> {
        val result = apolloClient.fetchQuery(
            operation = LoyaltyPartnersQuery(),
            mapper = LoyaltyMappers.partnersMapper
        )

        if (result.isSuccess()) {
            val data = (result as ResourceResult.Success<List<LoyaltyPartner>>).data
            if (data.isNotEmpty()) {
                partnersState.value = data
            } else {
                partnersState.value = listOf(LoyaltyPartner.createDefault())
            }
        }

        return result
    }
}
