/*
 * Turns one password-service call into a flow of redeem states: Loading first, then a single
 * Success or Error built from the call's result.
 */
package app.account3

import app.repository.PasswordService
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.state.RedeemState

class DevicesRegistrationRepositoryImpl(
    private val devicesRegistrationDataSource: PasswordService,
) : PreferenceLookup {

    override suspend fun lookupPreference(guid: String): Flow<RedeemState<Any?>> = flow {
        // A null exception message becomes "unknown error", so Error always carries text.
        when (val result = devicesRegistrationDataSource.resetPassword(guid)) {
            is Result.Success<*> -> {
                emit(RedeemState.Success(result.data))
            }

            is Result.Error<*> -> emit(
                RedeemState.Error(
                    result.exception.message ?: "unknown error"
                )
            )
        }
    }.onStart {
        // onStart runs before the flow body, so collectors see Loading before the service call
        // starts.
        emit(RedeemState.Loading)
    }
}
