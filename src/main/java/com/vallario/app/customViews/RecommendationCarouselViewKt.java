/*
 * Saves and restores the scroll state of a recommendation carousel's RecyclerView through its
 * layout manager, so the carousel can return to the same position after it is rebuilt.
 */
package com.vallario.app.customViews;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RecommendationCarouselViewKt {

    /**
     * Returns null when no layout manager is set. restoreLayoutState hands whatever it gets to the
     * layout manager and does nothing when none is attached yet, so the manager must be set before
     * restoring.
     */
    public static final @Nullable Parcelable saveLayoutState(@NotNull RecommendationCarouselView view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        RecyclerView.LayoutManager layoutManager = view.getBinding().recyclerView.getLayoutManager();
        return layoutManager != null ? layoutManager.onSaveInstanceState() : null;
    }

    public static final void restoreLayoutState(@NotNull RecommendationCarouselView view, @Nullable Parcelable parcelable) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        RecyclerView.LayoutManager layoutManager = view.getBinding().recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }

    }

}
