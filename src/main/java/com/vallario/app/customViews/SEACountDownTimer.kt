/*
 * Countdown view that inflates its own layout in the attribute hook and shows the remaining time
 * as separate day, hour, minute and second digit groups. updateView splits the remaining time with
 * TimeParts, and getContentDescription joins the label and the digit descriptions into one spoken
 * string. Until applyAttributes has run, binding is null, so updates and setHeader do nothing and
 * the description is empty.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.CountDownTimerBinding
import app.res.StringResources

class SEACountDownTimer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CountDownTimerView(context, attrs, defStyleAttr) {

    private var binding: CountDownTimerBinding? = null

    override fun applyAttributes(attrs: AttributeSet?) {
        binding = CountDownTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun updateView() {
        // A time not greater than timerInterval shows as zero; newTime equal to timerInterval
        // therefore displays all zeros.
        val remaining = if (newTime > timerInterval) newTime else 0L
        val time = TimeParts(remaining)
        binding?.apply {
            digitsDays.setValue(time.days.take(2))
            digitsHours.setValue(time.hours)
            digitsMinutes.setValue(time.minutes)
            digitsSeconds.setValue(time.seconds)
        }
    }

    override fun getContentDescription(): String {
        return binding?.let {
            val header = it.label.text
            val durationSuffix = context.getString(StringResources.countDownDescription)
            // Leading zeros are stripped from each part so a value such as 05 is read as 5, and
            // the parts are joined without separators.
            val days = it.digitsDays.contentDescription.trimStart('0')
            val hours = it.digitsHours.contentDescription.trimStart('0')
            val minutes = it.digitsMinutes.contentDescription.trimStart('0')
            val seconds = it.digitsSeconds.contentDescription.trimStart('0')
            "$header$durationSuffix$days$hours$minutes$seconds"
        } ?: ""
    }

    fun setHeader(value: String) {
        binding?.label?.text = value
    }
}
