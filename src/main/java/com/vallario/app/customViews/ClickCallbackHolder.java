/*
 * Mutable holder that pairs an optional name with a click action. The action starts as a no-op
 * that returns Unit, so invoking it before setCallback does nothing.
 */
package com.vallario.app.customViews;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClickCallbackHolder {
    private Function0<Unit> callback = () -> emptyCallback();
    private String name;

    private static final Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCallback(Function0<Unit> function0) {
        // Null is rejected here and the initial action is non-null, so getCallback never returns
        // null, while name may be null.
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.callback = function0;
    }

    public final void setName(String str) {
        this.name = str;
    }
}
