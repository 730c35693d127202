package app.account;

import androidx.lifecycle.J_2;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import com.vallario.coreandroid.models.UPSAddressValidation;

import coroutine.G_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * callback posting the address validation result
 */

public final class AddressValidationCallback implements ApiResultCallback {
    final J_2 result;

    AddressValidationCallback(J_2 liveData) {
        this.result = liveData;
    }

    /**
     * The validation object is posted unchanged.
     */
    public final Object handleValidation(UPSAddressValidation validation, Map map, Continuation continuation) {
        this.result.p(validation);
        return G_2.a;
    }

    /**
     * Errors and validations share one live data, so observers must check the value's type.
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

    /**
     * Any success payload that is not a UPSAddressValidation fails the cast with
     * ClassCastException.
     */
    @Override
    public Object onSuccess(Object obj, Map map, Continuation continuation) {
        return handleValidation((UPSAddressValidation) obj, map, continuation);
    }
}
