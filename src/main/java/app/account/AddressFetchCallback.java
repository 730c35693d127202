package app.account;

import androidx.lifecycle.J_2;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import com.vallario.core.model.address.Address;
import com.vallario.coreandroid.models.Account;

import coroutine.G_2;

import gb.p_2;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * callback posting the account's first address
 */

public final class AddressFetchCallback implements ApiResultCallback {
    final J_2 result;

    AddressFetchCallback(J_2 liveData) {
        this.result = liveData;
    }

    /**
     * A null address list posts null rather than an error, so observers must read null as "no
     * address".
     */
    public final Object handleAccount(Account account, Map map, Continuation continuation) {
        List list = account.getAddresses();
        Address firstAddress = list != null ? (Address) p_2.h0(list) : null;
        // Both branches post firstAddress, so null is delivered as an ordinary value.
        if (firstAddress != null) {
            this.result.p(firstAddress);
        } else {
            this.result.p(null);
        }
        return G_2.a;
    }

    /**
     * Errors go into the same live data as success, so it carries an Address, null, a Throwable or
     * an ErrorResponse.
     */
    @Override
    public Object onError(Throwable throwable, Continuation continuation) {
        this.result.p(throwable);
        return G_2.a;
    }

    @Override
    public Object onResponse(ErrorResponse errorResponse, Continuation continuation) {
        this.result.p(errorResponse);
        return G_2.a;
    }

    @Override
    public Object onSuccess(Object obj, Map map, Continuation continuation) {
        return handleAccount((Account) obj, map, continuation);
    }
}
