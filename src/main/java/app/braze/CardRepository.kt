package app.braze

import app.repository.AuthRepository
import app.result.Result
import app.state.RedeemState
import com.vallario.core.model.braze.ContentBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * Loads the Braze content block that a message-center card points at.
 */
class CardRepository(
    private val contentBlockSource: AuthRepository,
) {

    /** Emits Loading, then Success with the block, or Error when the call fails. */
    fun getContentCards(contentBlockId: String): Flow<RedeemState<ContentBlock>> = flow {
        when (val result = contentBlockSource.fetchResource(contentBlockId)) {
            is Result.Success<*> -> {
                val block = result.data
                if (block is ContentBlock) {
                    emit(RedeemState.Success(block))
                } else {
                    emit(RedeemState.Error("unknown_error"))
                }
            }

            is Result.Error<*> -> emit(RedeemState.Error(result.exception.message ?: "unknown_error"))
            else -> emit(RedeemState.Error("unknown_error"))
        }
    }.onStart {
        emit(RedeemState.Loading)
    }
}
