/*
 * Forwards the outcome of an address validation request to a shared MutableLiveData without
 * changing it: a UPSAddressValidation on success, otherwise the Throwable or ErrorResponse.
 * onSuccess casts its payload and passes it to handleValidation. Each method posts once and
 * returns Unit.INSTANCE, so observers tell the outcomes apart by the type of the posted value.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import com.vallario.coreandroid.models.UPSAddressValidation;

import kotlin.Unit;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * callback posting the address validation result
 */

public final class AddressValidationCallback implements ApiResultCallback {
    final MutableLiveData result;

    AddressValidationCallback(MutableLiveData liveData) {
        this.result = liveData;
    }

    public final Object handleValidation(UPSAddressValidation validation, Map map, Continuation continuation) {
        // Posted as received, candidates included; nothing is filtered here.
        this.result.postValue(validation);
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
        return handleValidation((UPSAddressValidation) obj, map, continuation);
    }
}
