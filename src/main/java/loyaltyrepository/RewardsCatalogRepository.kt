package loyaltyrepository

import account.mapping.LoyaltyMappers2
import app.account.auth.JdApolloClient
import app.graphql.input.OrderInput
import app.graphql.input.RedeemOfferDetailInput
import app.graphql.operations.RedeemOfferMutation
import app.repository.LoyaltyOfferService
import app.result.Result
import app.state.RedeemState
import com.vallario.core.model.loyalty.LoyaltyRedeemOffer
import com.vallario.core.model.loyalty.LoyaltyRedeemOfferInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Redeems status catalog offers with the member's points over GraphQL (redeemOffer). The result is
 * a flow that emits Loading, then Success with the redeem order or Error with the server's message
 * (for example when the points do not cover the offer).
 */
class RewardsCatalogRepository(private val apolloClient: JdApolloClient) : LoyaltyOfferService {

    override suspend fun redeemOffer(loyaltyRedeemOfferInput: LoyaltyRedeemOfferInput): Any? = redeem(loyaltyRedeemOfferInput)

    fun redeem(input: LoyaltyRedeemOfferInput): Flow<RedeemState<LoyaltyRedeemOffer?>> = flow {
        emit(RedeemState.Loading)
        val order = OrderInput(input.offerDetails.map { RedeemOfferDetailInput(it.offerId, it.quantity) })
        val result = apolloClient.fetchOnce(RedeemOfferMutation(order)) { data -> LoyaltyMappers2.redeemOfferLambda(data as RedeemOfferMutation.Data) }
        emit(
            when (result) {
                is Result.Success -> RedeemState.Success(result.data)
                is Result.Error -> RedeemState.Error.create(result.exception.message)
                else -> RedeemState.Error.create(null)
            }
        )
    }
}
