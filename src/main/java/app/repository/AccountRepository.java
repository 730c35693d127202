/*
 * Defines account access: a synchronous getAccount, a StateFlow for observing changes, and
 * suspending refresh and update calls, each returning a Result that wraps the Account.
 */
package app.repository;

import app.result.Result;

import kotlinx.coroutines.flow.StateFlow;

import com.vallario.core.model.account.Account;

import kotlin.coroutines.Continuation;

public interface AccountRepository {
    public abstract Account getAccount();

    public abstract Object refreshAccount(Continuation<? super Result<Account>> continuation);

    public abstract StateFlow<Account> observeAccount();

    public abstract Object updateAccount(Account account, Continuation<? super Result<Account>> continuation);
}
