/*
 * Large-slider container that inflates its carousel layout into itself. Its items are set by
 * BaseContainerView.setItems, which finds this class by type and fills getBinding().carouselView.
 */
package com.vallario.app.megaNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.databinding.MegaNavCarouselBinding2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LargeSliderContainerView extends BaseContainerView {
    private final MegaNavCarouselBinding2 binding;

    public LargeSliderContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MegaNavCarouselBinding2 inflated = MegaNavCarouselBinding2.inflateInto(LayoutInflater.from(context), this);
        this.binding = inflated;
    }

    public LargeSliderContainerView(Context context, AttributeSet attrs, int defStyleAttr,
            int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask drops attrs to null and bit 4 resets defStyleAttr to 0.
        this(context,
                (i & 2) != 0 ? null : attrs,
                (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public final MegaNavCarouselBinding2 getBinding() {
        return binding;
    }
}
