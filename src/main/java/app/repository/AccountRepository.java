package app.repository;

import Rc.CartStateFlow;

import com.vallario.core.model.account.Account;

import kotlin.coroutines.Continuation;

/**
 * getAccount is synchronous; refresh and update suspend.
 */
public interface AccountRepository {
    public abstract Account getAccount();

    public abstract Object refreshAccount(Continuation continuation);

    public abstract CartStateFlow observeAccount();

    public abstract Object updateAccount(Account account, Continuation continuation);
}
