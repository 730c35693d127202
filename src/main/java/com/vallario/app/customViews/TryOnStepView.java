/*
 * Shows one step of a try-on progress track: a step number, a status title, a pending, fulfilled
 * or processing indicator, and two dividers. Callers set it up through chained calls such as
 * status, fulfilled, processing and hideStepOne, each of which returns the view. fulfilled and
 * processing both rewrite the same icons and colours, so the last one called decides what shows,
 * and the processing state drives one pulse animator loaded in the constructor.
 */
package com.vallario.app.customViews;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.databinding.TryOnStepBinding;
import res.AnimatorIds;
import res.ColorIds;

import com.vallario.core.model.temporal.store.storemode.TryOnStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TryOnStepView extends LinearLayout {
    private final TryOnStepBinding binding;
    private Animator animator;
    private boolean fulfilled;
    private boolean processing;
    private TryOnStatus.Status status;
    private int step;

    /** Starts the animation again whenever it ends, so it keeps looping. */
    public static final class RestartingAnimatorListener implements Animator.AnimatorListener {
        RestartingAnimatorListener() {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
            animator.start();
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
        }

        @Override
        public void onAnimationStart(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
        }
    }

    /**
     * true shows only the fulfilled icon, with the status text in the fulfilled colour; false
     * shows only the pending icon, in the default colour. In both cases the processing indicator
     * is hidden and the shared animator is cancelled.
     */
    private final void applyFulfilledState(boolean b) {
        Animator animator2 = this.animator;
        TryOnStepBinding tryOnStepBinding = this.binding;
        if (b) {
            tryOnStepBinding.statusText.setTextColor(getContext().getColor(ColorIds.status_fulfilled));
            tryOnStepBinding.stepOneDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.stepTwoDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.pendingIcon.setVisibility(8);
            tryOnStepBinding.fulfilledIcon.setVisibility(0);
            tryOnStepBinding.processingIndicator.setVisibility(8);
        } else {
            tryOnStepBinding.statusText.setTextColor(getContext().getColor(ColorIds.status_default));
            tryOnStepBinding.stepOneDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.stepTwoDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.pendingIcon.setVisibility(0);
            tryOnStepBinding.fulfilledIcon.setVisibility(8);
            tryOnStepBinding.processingIndicator.setVisibility(8);
        }
        animator2.cancel();
    }

    /**
     * true hides both icons, shows the processing indicator and starts the animator on the
     * processing view, with a listener that restarts it when it ends; false restores the pending
     * look. For example, processing(true).fulfilled(false) ends by showing the pending icon,
     * because the second call hides the indicator.
     */
    private final void applyProcessingState(boolean b) {
        Animator animator2 = this.animator;
        TryOnStepBinding tryOnStepBinding = this.binding;
        if (b) {
            tryOnStepBinding.statusText.setTextColor(getContext().getColor(ColorIds.status_default));
            tryOnStepBinding.stepOneDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.stepTwoDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.pendingIcon.setVisibility(8);
            tryOnStepBinding.fulfilledIcon.setVisibility(8);
            tryOnStepBinding.processingIndicator.setVisibility(0);
            animator2.setTarget(tryOnStepBinding.processingView);
            animator2.addListener(new RestartingAnimatorListener());
            animator2.start();
        } else {
            tryOnStepBinding.statusText.setTextColor(getContext().getColor(ColorIds.status_default));
            tryOnStepBinding.stepOneDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.stepTwoDivider.setBackgroundColor(getContext().getColor(ColorIds.divider));
            tryOnStepBinding.pendingIcon.setVisibility(0);
            tryOnStepBinding.fulfilledIcon.setVisibility(8);
            tryOnStepBinding.processingIndicator.setVisibility(8);
        }
        animator2.cancel();
    }

    /**
     * Bit 1 of i marks the argument as omitted and turns it into true, so fulfilledDefault(v,
     * false, 1, null) marks the step fulfilled.
     */
    public static TryOnStepView fulfilledDefault(TryOnStepView tryOnStepView, boolean b, int i, Object obj) {
        if ((i & 1) != 0) {
            b = true;
        }
        return tryOnStepView.fulfilled(b);
    }

    /**
     * Same default rule: with bit 1 set, the step becomes processing.
     */
    public static TryOnStepView processingDefault(TryOnStepView tryOnStepView, boolean b, int i, Object obj) {
        if ((i & 1) != 0) {
            b = true;
        }
        return tryOnStepView.processing(b);
    }

    private final void setFulfilled(boolean b) {
        this.fulfilled = b;
        applyFulfilledState(b);
    }

    private final void setProcessing(boolean b) {
        this.processing = b;
        applyProcessingState(b);
    }

    private final void setStatus(TryOnStatus.Status status2) {
        this.status = status2;
        showStatusText(status2);
    }

    private final void showStatusText(TryOnStatus.Status status2) {
        this.binding.statusText.setText(status2.getStatusData().getTitle());
    }

    /**
     * Returns the last flag passed to processing, even if a later fulfilled call has since changed
     * what is on screen.
     */
    public final boolean isProcessing() {
        return this.processing;
    }

    public final TryOnStepView hideStepOne() {
        // 4 is INVISIBLE, so the divider keeps its space in the layout and the row does not shift.
        this.binding.stepOneDivider.setVisibility(4);
        return this;
    }

    public final TryOnStepView hideStepTwo() {
        this.binding.stepTwoDivider.setVisibility(4);
        return this;
    }

    public final TryOnStepView fulfilled(boolean b) {
        setFulfilled(b);
        return this;
    }

    public final TryOnStepBinding getBinding() {
        return this.binding;
    }

    public final int getStep() {
        return this.step;
    }

    public final TryOnStepView processing(boolean b) {
        setProcessing(b);
        return this;
    }

    public final TryOnStepView status(TryOnStatus.Status status2) {
        Intrinsics.checkNotNullParameter(status2, "tryOnStatus");
        setStatus(status2);
        return this;
    }

    /**
     * The same number is written to both step labels.
     */
    public final void setStep(int i) {
        this.step = i;
        this.binding.stepOneLabel.setText(String.valueOf(i));
        this.binding.stepTwoLabel.setText(String.valueOf(this.step));
    }

    public TryOnStepView(Context context, AttributeSet atts, int defStyleRes) {
        super(context, atts, defStyleRes);
        // The default status and step are only stored here; no text reaches the labels until
        // status or setStep is called.
        this.status = TryOnStatus.Status.RECEIVED;
        this.step = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // view.
        this.binding = TryOnStepBinding.inflate(LayoutInflater.from(context), this, true);
        // One animator instance is reused for every processing call.
        this.animator = AnimatorInflater.loadAnimator(context, AnimatorIds.processing_pulse);
    }

    // Default-argument constructor: set bits in i2 mark the omitted arguments.
    public TryOnStepView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i2 = 4 keeps the attribute set and uses style 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
