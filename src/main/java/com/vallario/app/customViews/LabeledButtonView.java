/*
 * Frame that wraps one inflated action button and forwards enabling, pressing, the click listener
 * and the label to that button. None of the overrides call the superclass, so the frame keeps its
 * own enabled state, pressed state and click listener, and isEnabled on the frame does not report
 * the button's state.
 */
package com.vallario.app.customViews;

import app.databinding.ButtonRowBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LabeledButtonView extends FrameLayout {
    private ButtonRowBinding binding;

    public LabeledButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ButtonRowBinding inflate = ButtonRowBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.binding.actionButton.setEnabled(enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // A listener set here receives the inner button as its view argument, not this frame.
        this.binding.actionButton.setOnClickListener(listener);
    }

    @Override
    public void setPressed(boolean pressed) {
        this.binding.actionButton.setPressed(pressed);
    }

    public final void setText(String str) {
        this.binding.actionButton.setText(str);
    }

    // Default-argument constructor: set bits in i2 mark the omitted arguments.
    public LabeledButtonView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i2 = 6 drops both the attribute set and the style and calls this(context,
        // null, 0).
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
