package app.auth;

import app.api.ApiResultCallback;
import app.network2.ErrorResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.J_2;
import androidx.lifecycle.f0_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

public class ResponseViewModel extends f0_2 implements ApiResultCallback {


    private J_2 liveData = new J_2();

    @Override
    public Object onSuccess(@Nullable Object response, @Nullable Map headers,
        @NonNull Continuation continuation
    ) {
        if (response != null) {
            liveData.p(response);
        } else {
            // A null response is reported as an error with the message "Empty response" instead of
            // being stored.
            Object result = onError(new Throwable("Empty response"), continuation);
            if (result == kb.b_2.e()) {
                return result;
            }
        }
        return coroutine.G_2.a;
    }

    @Override
    public Object onResponse(@NonNull ErrorResponse response,
        @NonNull Continuation continuation
    ) {
        liveData.p(response.getReason());
        return coroutine.G_2.a;
    }

    @Override
    public Object onError(@NonNull Throwable throwable,
        @NonNull Continuation continuation
    ) {
        // Errors are stored as their message String, which getValueIfNotString relies on to tell
        // them apart.
        liveData.p(throwable.getMessage());
        return coroutine.G_2.a;
    }

    /**
     * Returns the current value unless it is an error message.
     */
    public final Object getValueIfNotString() {
        // Any String value is treated as an error message, so a successful response that is itself
        // a String is never returned; the result is null when nothing is stored.
        boolean isMessage = liveData.e() instanceof String;
        Object value = null;
        if (!isMessage) {
            Object current = liveData.e();
            if (current != null) {
                value = current;
            }
        }

        return value;
    }

    public final J_2 getLiveData() {
        return liveData;
    }
}
