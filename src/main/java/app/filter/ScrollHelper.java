/*
 * Smooth-scrolls a RecyclerView to a position using a scroller that moves the target only when it
 * is not already fully inside the visible box.
 */
package app.filter;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollHelper {

    public static final void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        smoothScrollTo(recyclerView, position);
    }

    private static final void smoothScrollTo(RecyclerView recyclerView, int position) {
        Context context = recyclerView.getContext();
        // Snaps the target item to the start unless it already fits in view.
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                int offset = boxStart - viewStart;
                // With a box from 0 to 1000, a view at 200 to 400 fits and gets 0. A view at 900
                // to 1100 gets -900, which moves its start to 0.
                return (offset <= 0 && boxEnd - viewEnd >= 0) ? 0 : offset;
            }
        };
        scroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager the call does nothing.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(scroller);
        }
    }
}
