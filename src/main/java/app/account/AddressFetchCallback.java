/*
 * Turns the outcome of an account request into one value on a shared MutableLiveData. On success
 * that value is the account's first address, or null; on failure it is the Throwable or the
 * ErrorResponse. onSuccess casts its payload to Account and passes it to handleAccount, and each
 * path posts exactly once before returning Unit.INSTANCE.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import com.vallario.core.model.address.Address;
import com.vallario.coreandroid.models.Account;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * callback posting the account's first address
 */

public final class AddressFetchCallback implements ApiResultCallback {
    /**
     * Observers must check the type of each value, because an Address, null, a Throwable or an
     * ErrorResponse can all arrive here.
     */
    final MutableLiveData result;

    AddressFetchCallback(MutableLiveData liveData) {
        this.result = liveData;
    }

    public final Object handleAccount(Account account, Map map, Continuation continuation) {
        List list = account.getAddresses();
        // Null when the account has no address list or the list is empty; for example, [A, B]
        // gives A.
        Address firstAddress = list != null ? (Address) CollectionsKt.firstOrNull(list) : null;
        if (firstAddress != null) {
            this.result.postValue(firstAddress);
        } else {
            this.result.postValue(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onError(Throwable throwable, Continuation continuation) {
        this.result.postValue(throwable);
        return Unit.INSTANCE;
    }

    @Override
    public Object onResponse(ErrorResponse errorResponse, Continuation continuation) {
        this.result.postValue(errorResponse);
        return Unit.INSTANCE;
    }

    @Override
    public Object onSuccess(Object obj, Map map, Continuation continuation) {
        return handleAccount((Account) obj, map, continuation);
    }
}
