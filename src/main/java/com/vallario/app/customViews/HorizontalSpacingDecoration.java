/*
 * Horizontal list decoration that puts a fixed gap before every item and, for the last item, after
 * it as well, so the gaps between items and at both ends are equal.
 */
package com.vallario.app.customViews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int pos = parent.getChildAdapterPosition(view);
        int totalCount = state.getItemCount();
        // Only the last item also gets spacing on its right side.
        int right = 0;
        // With spacing 8 and 3 items, positions 0 and 1 get (8, 0, 0, 0) and position 2 gets (8,
        // 0, 8, 0).
        if (pos == totalCount - 1) {
            right = this.spacing;
        }
        outRect.set(this.spacing, 0, right, 0);
    }
}
