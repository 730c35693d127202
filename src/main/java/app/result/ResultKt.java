/*
 * Static helpers that read a Result without a type switch at the call site. dataOrNull returns the
 * Success value, or null for an Error. hasData reports whether a non-null value is present.
 */
package app.result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultKt {
    @Nullable
    public static final Object dataOrNull(@NotNull Result $this$dataOrNull) {
        Intrinsics.checkNotNullParameter($this$dataOrNull, "<this>");
        Result.Success success = $this$dataOrNull instanceof Result.Success ? (Result.Success) $this$dataOrNull : null;
        return success != null ? success.getData() : null;
    }

    /**
     * Returns false for an Error and for a Success holding null, so true means dataOrNull would
     * return a non-null value.
     */
    public static final boolean hasData(@NotNull Result $this$hasData) {
        Intrinsics.checkNotNullParameter($this$hasData, "<this>");
        return $this$hasData instanceof Result.Success && ((Result.Success)$this$hasData).getData() != null;
    }
}
