package results

import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.state.RedeemState

/** Maps each result of the given flow to a RedeemState, emitting Loading first. */
fun mapResults(resultFlow: Flow<Result<*>>): Flow<RedeemState<*>> =
    resultFlow.map { result ->
        when (result) {
            is Result.Success<*> -> RedeemState.Success(result.data)
            // Result has only Success and Error, but Kotlin cannot see that in the Java class.
            else -> RedeemState.Error((result as Result.Error<*>).exception.message ?: "unknown error")
        }
    }.onStart {
        // onStart emits Loading before the upstream flow is collected, so observers always see
        // Loading first, even if resultFlow is empty.
        emit(RedeemState.Loading)
    }

/** Builds a flow from a suspending result builder, emitting Loading first. */
fun <T> fromResultBuilder(resultBuilder: suspend () -> Result<T>): Flow<RedeemState<T>> =
    flow {
        // The builder runs on every collection, not when the flow is created, so each collector
        // triggers its own call.
        val result = resultBuilder()
        when (result) {
            is Result.Success -> emit(RedeemState.Success(result.data))
            is Result.Error -> emit(RedeemState.Error(result.exception.message ?: "unknown error"))
        }
    }.onStart { emit(RedeemState.Loading) }
