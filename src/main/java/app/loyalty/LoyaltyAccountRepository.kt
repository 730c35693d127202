package app.loyalty

import app.repository.LoyaltyRepository
import app.result.Result
import app.state.RedeemState
import com.vallario.core.model.loyalty.LoyaltyStatusData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The signed-in member's loyalty account as the app last loaded it.
 */
class LoyaltyAccountRepository(private val loyaltyRepository: LoyaltyRepository) {

    /** The last loaded loyalty status, or null while none has loaded. Makes no network call. */
    fun getLoyaltyStatusData(): LoyaltyStatusData? = loyaltyRepository.getLoyaltyStatus()

    /** The loyalty status as it loads: Loading first, then Success or Error for each result of the loyalty query. */
    val status: Flow<RedeemState<LoyaltyStatusData>>
        get() = loyaltyRepository.observeLoyalty().map { result ->
            when (result) {
                is Result.Success<*> -> RedeemState.Success(result.data as LoyaltyStatusData)
                is Result.Error<*> -> RedeemState.Error(result.exception?.message)
                else -> RedeemState.Error(null)
            }
        }.onStart { emit(RedeemState.Loading) }
}
