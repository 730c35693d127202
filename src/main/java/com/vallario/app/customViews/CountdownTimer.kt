/*
 * Displays a countdown between a start and an end time in milliseconds as day, hour, minute and
 * second digit groups inflated from a layout. The caller first calls configure, which stops any
 * running countdown, stores the clamped times, hides the groups below the chosen interval and
 * draws the span. startCountdown then runs an Android CountDownTimer whose ticks move startTime
 * forward and redraw. TimeParts splits the span into units, and stopCountdown cancels and drops
 * the timer.
 */
package com.vallario.app.customViews

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import resources.Styleables
import resources.ViewIds

open class CountdownTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Countdown Timer vars
    private var countDownTimer: CountDownTimer? = null

    /**
     * Negative values are stored as 0.
     */
    private var startTime: Long = 0L
        set(value) {
            if (value < 0) {
                field = 0
            } else {
                field = value
            }
        }

    /**
     * Values of zero or below are stored as 0; since startTime is never negative, startCountdown
     * then returns at once.
     */
    private var endTime: Long = 0L
        set(value) {
            if (value <= 0) {
                field = 0
            } else {
                field = value
            }
        }

    protected var selectedInterval: Interval = defaultInterval
    protected val timerInterval = selectedInterval.value

    // Countdown Intervals -- SECONDS in milliseconds, the others as multiples of the next smaller unit
    enum class Interval (val value: Long) {
        SECONDS(1000),
        MINUTES(60),
        HOURS(60),
        DAYS(24)
    }

    // Inflate layout
    init {
        initView(attrs)
    }

    protected open fun initView(attributes: AttributeSet?) {
        View.inflate(context, R.layout.view_custom_countdown_timer, this)
        applyTitleAttributes(attributes)
    }

    protected open fun applyTitleAttributes(attributes: AttributeSet?) {
        attributes?.let {
            // Reads index 0 of the CountdownTimer styleable as the title; without attributes or
            // that value, the title view is left unchanged.
            context.obtainStyledAttributes(it, Styleables.CountdownTimer, 0, 0)
                .getString(0)?.let{ title ->
                    findViewById<AppCompatTextView>(ViewIds.item_countdown_title).text = title
                }
        }
    }

    // Configure timer
    fun configure(startTime: Long, endTime: Long, interval: Interval?) : Unit {
        stopCountdown()
        this.startTime = startTime
        this.endTime = endTime
        // A null interval throws NullPointerException here, after both times have already been
        // stored.
        this.selectedInterval = interval!!
        hideUnusedDigits()
        updateDigits()
    }

    // Hide digits smaller than the selected interval
    protected open fun hideUnusedDigits() {
        // Each case only sets groups to GONE: MINUTES hides seconds, HOURS also hides minutes, and
        // DAYS also hides hours.
        if (selectedInterval === Interval.MINUTES) {
            findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_seconds).visibility = View.GONE
        }
        if (selectedInterval === Interval.HOURS) {
            findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_seconds).visibility = View.GONE
            findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_minutes).visibility = View.GONE
        }
        if (selectedInterval === Interval.DAYS) {
            findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_seconds).visibility = View.GONE
            findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_minutes).visibility = View.GONE
            findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_hours).visibility = View.GONE
        }
    }

    // Update digits
    protected open fun updateDigits() {
        val newTime: Long = newTime
        // A span of one timerInterval or less leaves the digits as they were.
        if (newTime <= timerInterval) {
            return
        }
        val timeParts = TimeParts(newTime)
        findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_days).setValue(timeParts.formatDays())
        findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_hours).setValue(timeParts.formatHours())
        findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_minutes).setValue(timeParts.formatMinutes())
        findViewById<CountdownTimerDigits>(ViewIds.item_countdown_digits_seconds).setValue(timeParts.formatSeconds())
    }

    protected val newTime: Long
        protected get() = endTime - startTime

    private fun advance() {
        // Each tick moves startTime one timerInterval closer to endTime, so newTime shrinks by
        // that amount before the redraw.
        startTime += timerInterval
        updateDigits()
    }

    fun startCountdown() {
        if (startTime >= endTime) {
            return
        }
        if (Math.abs(endTime - startTime) < timerInterval) {
            return
        }
        // A timer is built only when none exists, so repeated calls do not stack timers; it counts
        // the whole gap down in timerInterval steps.
        if (null == countDownTimer) {
            countDownTimer = object : CountDownTimer(endTime - startTime, timerInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    advance()
                }

                override fun onFinish() {
                    stopCountdown()
                }
            }.start()
        }
    }

    fun stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // Clearing the reference lets the next startCountdown build a fresh timer for the current
        // span.
        countDownTimer = null
    }

    inner class TimeParts(milliseconds: Long) {
        private var seconds: Long = 0
        private var minutes: Long = 0
        private var hours: Long = 0
        private var days: Long = 0

        init {
            split(milliseconds)
        }

        /**
         * Each field holds the total count of its unit, not a remainder, and the format methods
         * take the remainder. For example, 90061000 ms gives 90061 s, 1501 min, 25 h and 1 day,
         * shown as 01, 01, 01, 01.
         */
        private fun split(milliseconds: Long) {
            seconds = milliseconds / Interval.SECONDS.value
            minutes = seconds / Interval.MINUTES.value
            hours = minutes / Interval.HOURS.value
            days = hours / Interval.DAYS.value
        }

        fun formatSeconds(): String {
            return String.format("%02d", (seconds % Interval.MINUTES.value).toInt())
        }

        fun formatMinutes(): String {
            return String.format("%02d", (minutes % Interval.HOURS.value).toInt())
        }

        fun formatHours(): String {
            return String.format("%02d", (hours % Interval.DAYS.value).toInt())
        }

        fun formatDays(): String {
            // Days are not wrapped, so 100 or more days print with three or more digits.
            return String.format("%02d", days.toInt())
        }
    }

    companion object {
        private val defaultInterval = Interval.SECONDS
    }
}
