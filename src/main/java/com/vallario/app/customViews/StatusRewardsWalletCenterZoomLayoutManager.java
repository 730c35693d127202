/*
 * A linear layout manager that shrinks each visible child according to its distance from the
 * parent's centre along the scroll axis, so the centred item is drawn full size and items toward
 * the edges slightly smaller. The scale is recomputed after every scroll step and whenever a
 * layout pass completes, using each child's decorated bounds. Scaling uses setScaleX and setScaleY
 * only, so it changes how children are drawn but not their measured sizes or positions.
 */
package com.vallario.app.customViews;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class allows to RecyclerView to scale in/out as the children  approaching the center of the RecyclerView
 */
public class StatusRewardsWalletCenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * The largest shrink: children at or beyond the cut-off distance are drawn at 1 - 0.09 = 0.91
     * of full size.
     */
    private final float scaleShrink = 0.09f;
    /**
     * The cut-off distance as a fraction of half the parent size. Beyond it, the scale stays at
     * its minimum.
     */
    private final float zoomFraction = 0.9f;

    public StatusRewardsWalletCenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // super scrolls first so that the decorated bounds read below reflect the new offsets.
            // leftEdge holds the parent's horizontal centre and rightEdge holds the cut-off
            // distance.
            int result = super.scrollHorizontallyBy(dx, recycler, state);
            float leftEdge = getWidth() / 2f;
            float rightEdge = zoomFraction * leftEdge;
            for (int i = 0; i < getChildCount(); ++i) { // Iterate over the visible children
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                float d = Math.min(rightEdge, Math.abs(leftEdge - childMidpoint));
                // This reduces to 1 - 0.09 * d / cutoff. With a width of 1000, the centre is 500
                // and the cut-off is 450: a midpoint at 500 scales to 1, a midpoint at 725 (d 225)
                // scales to 0.955, and a midpoint at 0 (d capped at 450) scales to 0.91.
                float scale = 1f + (((1f - scaleShrink) - 1f) * (d - 0f) / (rightEdge - 0f));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return result;
        }
        // Returns 0, so no horizontal scroll is consumed in vertical orientation.
        return 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            // The same mapping on the vertical axis: topEdge is the vertical centre and bottomEdge
            // is the cut-off distance.
            int result = super.scrollVerticallyBy(dy, recycler, state);
            float topEdge = getHeight() / 2f;
            float bottomEdge = zoomFraction * topEdge;
            for (int i = 0; i < getChildCount(); ++i) { // Iterate over the visible children
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
                float d = Math.min(bottomEdge, Math.abs(topEdge - childMidpoint));
                float scale = 1f + (((1f - scaleShrink) - 1f) * (d - 0f) / (bottomEdge - 0f));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return result;
        }
        return 0;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Do this at layout time so the zoom levels are correct even if no scrolling happens.
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) { // Horizontal
            float leftEdge = getWidth() / 2f;
            float rightEdge = zoomFraction * leftEdge;
            for (int i = 0; i < getChildCount(); ++i) { // Iterate over the visible children
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                float d = Math.min(rightEdge, Math.abs(leftEdge - childMidpoint));
                float scale = 1f + (((1f - scaleShrink) - 1f) * (d - 0f) / (rightEdge - 0f));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        } else { // Vertical
            // Any orientation that is not horizontal takes this vertical path.
            float topEdge = getHeight() / 2f;
            float bottomEdge = zoomFraction * topEdge;
            for (int i = 0; i < getChildCount(); ++i) { // Iterate over the visible children
                View child = getChildAt(i);
                float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
                float d = Math.min(bottomEdge, Math.abs(topEdge - childMidpoint));
                float scale = 1f + (((1f - scaleShrink) - 1f) * (d - 0f) / (bottomEdge - 0f));
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }

    }
}
