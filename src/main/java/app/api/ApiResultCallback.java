/*
 * Receives a backend call's outcome: a success result with response headers, an ErrorResponse, or
 * a thrown error, each delivered as a suspending call.
 */
package app.api;

import app.network2.ErrorResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ApiResultCallback {
    Object onSuccess(Object result, Map headers, Continuation continuation);

    Object onResponse(ErrorResponse errorResponse, Continuation continuation);

    Object onError(Throwable throwable, Continuation continuation);
}
