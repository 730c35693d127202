/*
 * Helpers over ApiResult: isSuccess requires both the Success subtype and non-null data, while
 * dataOrNull returns null for ApiError, for NetworkError and for a Success whose data is null.
 * Both throw on a null receiver.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResultKt {

    public static final <T> boolean isSuccess(ApiResult<T> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "<this>");
        return (apiResult instanceof ApiResult.Success) && ((ApiResult.Success) apiResult).getData() != null;
    }

    public static final <T> T dataOrNull(ApiResult<T> apiResult) {
        Intrinsics.checkNotNullParameter(apiResult, "<this>");
        if (apiResult instanceof ApiResult.Success) {
            return ((ApiResult.Success<T>) apiResult).getData();
        }
        return null;
    }
}
