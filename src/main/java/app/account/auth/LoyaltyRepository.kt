/*
 * Streams the loyalty account from the Apollo cache and then the network, remembering the last
 * successfully loaded status. getLoyaltyStatus exposes that status synchronously. refreshLoyalty
 * runs the enroll mutation and returns only its Boolean result.
 */
package app.account.auth

import account.mapping.LoyaltyMappers2.getBooleanMapper
import account.mapping.LoyaltyMappers2.getStatusDataMapper
import app.graphql.operations.EnrollLoyaltyAccountMutation
import app.graphql.operations.LoyaltyAccountQuery
import app.repository.LoyaltyRepository
import app.result.Result as ResourceResult
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.vallario.core.model.loyalty.LoyaltyStatusData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class LoyaltyRepositoryImpl(jdApolloClient: JdApolloClient) : LoyaltyRepository {
    /**
     * Stays null until a flow from observeLoyalty is collected and emits a Success with non-null
     * data.
     */
    private var loyaltyStatus: LoyaltyStatusData? = null
    private val apolloClient = jdApolloClient

    override fun observeLoyalty(): Flow<ResourceResult<LoyaltyStatusData>> {
        return apolloClient.queryFlow(
            LoyaltyAccountQuery(),
            FetchPolicy.CacheAndNetwork,
            getStatusDataMapper()
        ).onEach { result ->
            // Keep the latest successfully loaded status
            if (result is ResourceResult.Success) {
                // A Success with null data keeps the previously stored status.
                result.data?.let { loyaltyStatus = it }
            }
        }
    }

    /**
     * Sends EnrollLoyaltyAccountMutation and does not update loyaltyStatus itself.
     */
    override suspend fun refreshLoyalty(): ResourceResult<Boolean> {
        return apolloClient.fetchOnce(
            EnrollLoyaltyAccountMutation(),
            getBooleanMapper()
        )
    }

    override fun getLoyaltyStatus(): LoyaltyStatusData? {
        return loyaltyStatus
    }
}
