package com.vallario.app.megaNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.databinding.MegaNavCarouselBinding;

/**
 * Small slider container: the products of its items in a small carousel, filled by
 * BaseContainerView.setItems through getBinding().
 */
public final class MegaNavSectionView extends BaseContainerView {
    private final MegaNavCarouselBinding binding;

    public MegaNavSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = MegaNavCarouselBinding.inflate(LayoutInflater.from(context), this);
    }

    public final MegaNavCarouselBinding getBinding() {
        return binding;
    }
}
