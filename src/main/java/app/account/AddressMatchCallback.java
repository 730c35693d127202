/*
 * Picks one address from a returned account and posts it to a shared MutableLiveData. It posts the
 * first address equal to the one given at construction, otherwise the account's last address,
 * otherwise an ErrorResponse reading "Address not found". Failures post the Throwable or
 * ErrorResponse unchanged, and onSuccess casts its payload to Account before passing it to
 * handleAccount.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import com.vallario.core.model.address.Address;
import com.vallario.coreandroid.models.Account;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * callback posting the account address matching the given one, else the last address
 */

public final class AddressMatchCallback implements ApiResultCallback {
    /**
     * Compared with equals, so a match follows Address's own equality rather than object identity.
     */
    final Address address;
    final MutableLiveData result;

    AddressMatchCallback(Address address, MutableLiveData liveData) {
        this.address = address;
        this.result = liveData;
    }

    public final Object handleAccount(Account account, Map map, Continuation continuation) {
        Address address = null;
        List list = account.getAddresses();

        Address match = null;

        if (list != null) {
            Iterable iterable = list;
            Address target = this.address;
            Iterator it = iterable.iterator();

            // Stops at the first equal element; a null or empty list leaves match null.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }

                Object next = it.next();

                if (((Address) next).equals(target)) {
                    match = (Address) next;
                    break;
                }
            }
        }

        // Fallback order, for example with addresses [A, B, C]: a target equal to B posts B, and a
        // target matching none posts C.
        if (match != null) {
            this.result.postValue(match);
        } else {
            MutableLiveData liveData = this.result;
            // address stays null when this list is null or empty, which leads to the
            // ErrorResponse.
            List list2 = account.getAddresses();

            if (list2 != null) {
                Object last = CollectionsKt.lastOrNull(list2);
                address = (Address) last;
            }

            if (address != null) {
                liveData.postValue(address);
            } else {
                liveData.postValue(ErrorResponse.factory.create("Address not found"));
            }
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
