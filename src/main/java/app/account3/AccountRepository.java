package app.account3;

import Rc.K_2;
import Rc.f_2;

import com.vallario.core.model.account.Account;

import kotlinx.datetime.Instant;

/**
 * getAccount returns directly. Orders can be requested in full or only since a given instant.
 */
public interface AccountRepository {
    Account getAccount();

    f_2 getOrders();

    f_2 getOrdersSince(Instant instant);

    K_2 getStore();
}
