/*
 * A view-group base that can overlay an X across its full measured area. setMarked stores the flag
 * and invalidates the view. onDraw lets the superclass draw first and then adds the two diagonals,
 * so the cross sits on top of the group's own drawing.
 */
package com.vallario.app.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.res.ColorStringIds;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CrossMarkViewGroup extends ViewGroup {
    private boolean marked;
    private Paint crossPaint;

    /**
     * The foreground colour is looked up from the current context on every draw, so a theme change
     * shows at the next redraw. Nothing is drawn while unmarked.
     */
    private final void drawCross(Canvas canvas) {
        if (marked) {
            float width = (float) getMeasuredWidth();
            float height = (float) getMeasuredHeight();
            Paint paint = crossPaint;
            paint.setColor(getContext().getColor(ColorStringIds.foreground));
            if (canvas != null) {
                canvas.drawLine(0.0f, 0.0f, width, height, paint);
                canvas.drawLine(width, 0.0f, 0.0f, height, paint);
            }
        }
    }

    public final void setMarked(boolean marked) {
        this.marked = marked;
        invalidate();
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        drawCross(canvas);
    }

    public CrossMarkViewGroup(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.crossPaint = new Paint();
    }

    /**
     * Kotlin default-argument bridge for setMarked: bit 1 of mask means the caller omitted the
     * argument, so marked becomes true. For example, StyledArrayAdapter passes (false, 1, null)
     * and the view ends up marked. A non-null superMarker throws.
     */
    public static void setMarked$default(CrossMarkViewGroup view, boolean marked, int mask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: markWithX");
        } else {
            if ((mask & 1) != 0) {
                marked = true;
            }

            view.setMarked(marked);
        }
    }
}
