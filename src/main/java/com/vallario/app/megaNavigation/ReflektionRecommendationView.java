package com.vallario.app.megaNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;

import app.databinding.RecommendationCarouselBinding;

/**
 * Recommendations container: the products of its items in a recommendation carousel, filled by
 * BaseContainerView.setItems through getBinding().
 */
public final class ReflektionRecommendationView extends BaseContainerView {
    private final RecommendationCarouselBinding binding;

    public ReflektionRecommendationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.binding = RecommendationCarouselBinding.inflate(LayoutInflater.from(context), this);
    }

    public final RecommendationCarouselBinding getBinding() {
        return binding;
    }

    /**
     * Makes the carousel follow the given lifecycle instead of the one the container was created
     * with, for example the view lifecycle of the screen that shows it: its favourites are then
     * collected only while that lifecycle is resumed.
     */
    public final void registerLifecycle(Lifecycle lifecycle) {
        setLifecycle(lifecycle);
        binding.carousel.setLifecycle(lifecycle);
    }
}
