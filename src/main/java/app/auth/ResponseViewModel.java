/*
 * Collects API callback results into a single MutableLiveData. Successful payloads are posted as
 * they are, while error-response reasons and throwable messages are posted as Strings, so a String
 * value means a message. getValueIfNotString relies on that to hide messages. postValue lets the
 * callbacks run off the main thread.
 */
package app.auth;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ResponseViewModel extends ViewModel implements ApiResultCallback {


    /**
     * Holds either the last response object or a String message. The latest post replaces the
     * earlier value.
     */
    private MutableLiveData liveData = new MutableLiveData();

    @Override
    public Object onSuccess(@Nullable Object response, @Nullable Map headers,
        @NonNull Continuation continuation
    ) {
        if (response != null) {
            liveData.postValue(response);
        } else {
            // A null response goes through onError with an "Empty response" message. If that call
            // suspends, the suspension marker is returned to the coroutine machinery.
            Object result = onError(new Throwable("Empty response"), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object onResponse(@NonNull ErrorResponse response,
        @NonNull Continuation continuation
    ) {
        liveData.postValue(response.getReason());
        return Unit.INSTANCE;
    }

    @Override
    public Object onError(@NonNull Throwable throwable,
        @NonNull Continuation continuation
    ) {
        liveData.postValue(throwable.getMessage());
        return Unit.INSTANCE;
    }

    /**
     * Returns the current value unless it is an error message.
     */
    public final Object getValueIfNotString() {
        // Any String is treated as a message, so a successful response that is itself a String is
        // hidden as well.
        boolean isMessage = liveData.getValue() instanceof String;
        Object value = null;
        if (!isMessage) {
            Object current = liveData.getValue();
            if (current != null) {
                value = current;
            }
        }

        return value;
    }

    public final MutableLiveData getLiveData() {
        return liveData;
    }
}
