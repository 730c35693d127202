package com.vallario.app.customViews;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

public class VelocityPagerSnapHelper extends PagerSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The layout manager is later cast to LinearLayoutManager, so it must be one for this
        // helper to work.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = findSnapView(layoutManager);

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstChildPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastChildPosition = linearLayoutManager.findLastVisibleItemPosition();

        // Only horizontal velocity counts. Above 400 targets the last visible item, otherwise the first.
        boolean forwardDirection = velocityX > 400;

        int currentPosition = layoutManager.getPosition(currentView);
        int targetPosition = forwardDirection ? lastChildPosition : firstChildPosition;

        // Only true when velocityX is exactly 400, which keeps the current view. E.g. 401 gives
        // the last visible item, 400 gives current, and 0 or negative gives the first.
        if (!forwardDirection && velocityX >= 400) {
            targetPosition = currentPosition;
        }

        if (targetPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        return targetPosition;
    }
}
