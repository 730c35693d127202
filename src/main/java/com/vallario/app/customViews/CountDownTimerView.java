/*
 * Counts down from a start time to an end time in milliseconds for a view that subclasses draw.
 * setRange stores the clamped range and redraws. startTimer runs a platform CountDownTimer, and on
 * each one-second tick that timer moves startTime forward and calls updateView, so getNewTime
 * shrinks toward the end. TimeParts splits a duration into two-digit day, hour, minute and second
 * strings, and stopTimer clears the running timer so that startTimer can begin a new one.
 */
package com.vallario.app.customViews;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Arrays;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class CountDownTimerView extends LinearLayout {
    /**
     * Every view starts with this interval, and the final timerInterval is taken from it, so each
     * tick is 1000 ms.
     */
    private static final TimeInterval DEFAULT_INTERVAL = TimeInterval.SECONDS;
    /**
     * Holds the running timer, or null when none runs; startTimer will not start a second timer
     * while this is set.
     */
    private CountDownTimer advanceStartTime;
    private long endTime;
    private TimeInterval selectedInterval;
    private long startTime;
    private final long timerInterval;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Turns milliseconds into cumulative totals of seconds, minutes and hours; each getter takes
     * its total modulo the next larger unit to get the field it shows.
     */
    public final class TimeParts {
        private long days;
        private long hours;
        private long millis;
        private long minutes;
        private long seconds;

        public TimeParts(long millis2) {
            setMillis(millis2);
        }

        /**
         * For 90,061,000 ms this gives 90,061 total seconds, 1,501 total minutes, 25 total hours
         * and 1 day, so the getters show 01 days, 01 hours (25 % 24), 01 minutes (1501 % 60) and
         * 01 seconds (90061 % 60).
         */
        private final void setMillis(long value) {
            this.millis = value;
            long totalSeconds = value / TimeInterval.SECONDS.getFactor();
            this.seconds = totalSeconds;
            long totalMinutes = totalSeconds / TimeInterval.MINUTES.getFactor();
            this.minutes = totalMinutes;
            long totalHours = totalMinutes / TimeInterval.HOURS.getFactor();
            this.hours = totalHours;
            this.days = totalHours / TimeInterval.DAYS.getFactor();
        }

        public final String getDays() {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // Days get no modulo, so 100 days prints as 100; %02d only pads values below 10.
            String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) this.days)}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            return formatted;
        }

        public final String getHours() {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.hours % TimeInterval.DAYS.getFactor()))}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            return formatted;
        }

        public final String getMinutes() {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.minutes % TimeInterval.HOURS.getFactor()))}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            return formatted;
        }

        public final String getSeconds() {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String formatted = String.format("%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.seconds % TimeInterval.MINUTES.getFactor()))}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            return formatted;
        }
    }

    protected abstract void applyAttributes(AttributeSet attributeSet);

    protected abstract void updateView();

    /**
     * applyAttributes runs inside this constructor, before any subclass constructor body, so
     * subclass fields assigned there still hold their defaults when it runs.
     */
    public CountDownTimerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.selectedInterval = DEFAULT_INTERVAL;
        this.timerInterval = DEFAULT_INTERVAL.getFactor();
        applyAttributes(attributeSet);
    }

    /**
     * Static bridge that lets the anonymous CountDownTimer call the private onTimerTick.
     */
    public static final void access$onTimerTick(CountDownTimerView countDownTimerView) {
        countDownTimerView.onTimerTick();
    }

    /**
     * Each tick moves startTime one interval toward endTime, so getNewTime drops by 1000 ms before
     * the subclass redraws.
     */
    private final void onTimerTick() {
        setStartTime(this.startTime + this.timerInterval);
        updateView();
    }

    /**
     * Zero and negative ends both become 0, and with an end of 0 the timer cannot start, because
     * startTime is never below 0.
     */
    private final void setEndTime(long value) {
        if (value <= 0) {
            value = 0;
        }
        this.endTime = value;
    }

    private final void setStartTime(long value) {
        if (value < 0) {
            value = 0;
        }
        this.startTime = value;
    }

    protected void onRangeSet() {
    }

    public final void setRange(long startTime2, long endTime2, TimeInterval interval) {
        // Stopping first keeps a running timer from advancing the new start time.
        stopTimer();
        setStartTime(startTime2);
        setEndTime(endTime2);
        // Throws on a null interval; the interval is only stored and does not change the tick
        // length.
        Intrinsics.checkNotNull(interval);
        this.selectedInterval = interval;
        // Subclasses hook in here after the range is stored and before updateView redraws.
        onRangeSet();
        updateView();
    }

    public final void startTimer() {
        long j = this.startTime;
        // Starts only when at least one full interval remains and no timer is running. For
        // example, start 0 and end 500 does nothing, while start 0 and end 5000 runs for 5000 ms
        // with a tick every 1000 ms.
        if (j < this.endTime && Math.abs(this.endTime - j) >= this.timerInterval && this.advanceStartTime == null) {
            this.advanceStartTime = new CountDownTimer(this.endTime - this.startTime, this.timerInterval) {
                @Override
                public void onFinish() {
                    // Clearing the timer on finish lets startTimer run again later.
                    CountDownTimerView.this.stopTimer();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    CountDownTimerView.access$onTimerTick(CountDownTimerView.this);
                }
            }.start();
        }
    }

    public final void stopTimer() {
        CountDownTimer countDownTimer = this.advanceStartTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // With no running timer, this just leaves the field null.
        this.advanceStartTime = null;
    }

    /**
     * Remaining milliseconds between the advancing start and the fixed end.
     */
    protected final long getNewTime() {
        return this.endTime - this.startTime;
    }

    protected final TimeInterval getSelectedInterval() {
        return this.selectedInterval;
    }

    protected final long getTimerInterval() {
        return this.timerInterval;
    }

    protected final void setSelectedInterval(TimeInterval timeInterval) {
        Intrinsics.checkNotNullParameter(timeInterval, "<set-?>");
        this.selectedInterval = timeInterval;
    }

    /** Each value's factor converts the next smaller unit into this one. */
    public enum TimeInterval {
        SECONDS(1000L),
        MINUTES(60L),
        HOURS(60L),
        DAYS(24L);

        private static final EnumEntries<TimeInterval> ALL = EnumEntriesKt.enumEntries(values());
        private final long factor;

        TimeInterval(long factor2) {
            this.factor = factor2;
        }

        public final long getFactor() {
            return this.factor;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
