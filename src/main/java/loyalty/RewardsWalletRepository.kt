/*
 * Each function returns a cold flow, so nothing runs until it is collected. It then makes one
 * fetchQuery call through JdApolloClient with a LoyaltyMappers2 mapper and converts the Result.
 * The overload without arguments reads the wallet list; the overload with rewardId reads that
 * reward's details.
 */
package loyalty

import account.mapping.LoyaltyMappers2
import app.account.auth.JdApolloClient
import app.graphql.operations.RewardDetailsQuery
import app.graphql.operations.RewardWalletQuery
import app.result.Result
import app.state.RedeemState
import com.apollographql.apollo3.api.Query
import com.vallario.core.model.loyalty.LoyaltyRewardsDetails
import com.vallario.core.model.loyalty.LoyaltyRewardsWallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The member's reward wallet and the details of one reward, from the GraphQL API. Each flow emits Loading, then Success or Error. */
class RewardsWalletRepository(private val apolloClient: JdApolloClient) {

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchWallet(): Flow<RedeemState<List<LoyaltyRewardsWallet>>> = flow {
        // Loading is emitted before the query suspends, so a collector can show progress during
        // the network call.
        emit(RedeemState.Loading)
        val mapper = LoyaltyMappers2.getWalletListMapper() as (RewardWalletQuery.RewardWalletData) -> List<LoyaltyRewardsWallet>
        emit(apolloClient.fetchQuery(RewardWalletQuery(), mapper).toRedeemState())
    }

    suspend fun fetchWallet(rewardId: String): Flow<RedeemState<LoyaltyRewardsDetails>> = flow {
        emit(RedeemState.Loading)
        // The client hands the mapper the generic Query.Data; the lambda narrows it to
        // RewardDetailsQuery.Data.
        val mapper = { data: Query.Data -> LoyaltyMappers2.rewardsDetailsLambda(data as RewardDetailsQuery.Data) }
        emit(apolloClient.fetchQuery<Query.Data, LoyaltyRewardsDetails>(RewardDetailsQuery(rewardId), mapper).toRedeemState())
    }

    /**
     * Success keeps its data. Error keeps only the exception message. Any other Result becomes an
     * Error with a null message.
     */
    private fun <T> Result<T>.toRedeemState(): RedeemState<T> = when (this) {
        is Result.Success -> RedeemState.Success(data)
        is Result.Error -> RedeemState.Error.create(exception.message)
        else -> RedeemState.Error.create(null)
    }
}
