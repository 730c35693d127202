/*
 * Renders a countdown as one colon-separated string in a text view instead of separate digit
 * views. It inflates its own layout and takes an optional title from attributes. On each
 * updateDigits call it formats the remaining time and cuts off the units below selectedInterval.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R

class TextCountdownTimer @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CountdownTimer(context, attrs, defStyle) {

    init {
        initView(attrs)
    }

    override fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_custom_text_countdown_timer, this)
    }

    /**
     * Index 0 of the CountdownTimer styleable supplies the title; without attrs or a value, the
     * layout's title is left as it is.
     */
    override fun applyTitleAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.CountdownTimer, 0, 0
            )

            val titleText = a.getString(0)
            titleText?.let { text -> findViewById<AppCompatTextView>(R.id.txtTitle).text = text }
        }
    }

    override fun updateDigits() {
        // Anything at or below one timerInterval shows as zero.
        val newTime = getNewTime().takeIf { it > timerInterval } ?: 0L

        val timeParts = TimeParts(newTime)

        var text = "${timeParts.formatDays()}:${timeParts.formatHours()}:" +
                "${timeParts.formatMinutes()}:${timeParts.formatSeconds()}"

        // The cuts assume two-character units: "01:02:03:04" becomes "01:02:03" for MINUTES,
        // "01:02" for HOURS and "01" otherwise.
        when (selectedInterval) {
            Interval.SECONDS -> {
                // Keep all time units
            }
            Interval.MINUTES -> {
                text = text.removeRange(text.lastIndex - 2..text.lastIndex)
            }
            Interval.HOURS -> {
                text = text.removeRange(text.lastIndex - 5..text.lastIndex)
            }
            else -> {
                text = text.removeRange(text.lastIndex - 8..text.lastIndex)
            }
        }

        findViewById<AppCompatTextView>(R.id.txtTimer).text = text
    }

    override fun hideUnusedDigits() {
        // no op
    }
}
