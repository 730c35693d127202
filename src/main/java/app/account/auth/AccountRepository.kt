/*
 * Keeps one in-memory account in a state flow that observers watch, and changes it only from
 * successful server results. Updates send the account as a profile mutation and refreshes run the
 * profile query; on success each stores the mapped account and then returns the result unchanged.
 */
package app.account.auth

import account.mapping.accountMapper
import account.mapping.registeredAccountMapper
import app.graphql.inputs.toProfileInput
import app.graphql.operations.ProfileQuery
import app.graphql.operations.UpdateCustomerProfileMutation
import app.result.Result as ResourceResult
import com.vallario.core.common.isSuccess
import com.vallario.core.model.account.Account
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AccountRepository(private val jdApolloClient: JdApolloClient) : app.repository.AccountRepository {
    /**
     * Starts empty; collectors of observeAccount see each later assignment, including the reset in
     * getAccount.
     */
    private val _account = MutableStateFlow(Account.empty())

    // Resets the cached account to empty and returns it.
    override fun getAccount(): Account {
        _account.value = Account.empty()
        return _account.value
    }

    override fun observeAccount(): StateFlow<Account> = _account

    override suspend fun updateAccount(account: Account): ResourceResult<Account> {
        val result = jdApolloClient.fetchOnce(
            UpdateCustomerProfileMutation(account.toProfileInput()),
            accountMapper
        )
        // A failed result leaves the previously cached account in place.
        if (result.isSuccess()) _account.value = (result as ResourceResult.Success<Account>).data
        return result
    }

    override suspend fun refreshAccount(): ResourceResult<Account> =
        jdApolloClient.fetchQuery(ProfileQuery(), mapper = registeredAccountMapper).also {
            if (it.isSuccess()) _account.value = (it as ResourceResult.Success<Account>).data
        }
}
