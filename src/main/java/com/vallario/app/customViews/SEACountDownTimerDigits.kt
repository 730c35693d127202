/*
 * Shows a countdown value beside a fixed label as one tile. Init applies the resource background
 * and equal padding, inflates the text pair into this layout, and copies the optional XML label
 * into the second text. Callers then push new values through setValue, and getContentDescription
 * joins both texts so accessibility reads them as one string.
 */
package com.vallario.app.customViews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextPairBinding
import app.res.ColorStringIds
import app.res.DimenIds
import app.res.StyleableRes

class SEACountDownTimerDigits @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: TextPairBinding

    init {
        setBackgroundColor(context.getColor(ColorStringIds.timerDigitsBackground))
        with(context.resources.getDimensionPixelSize(DimenIds.timerDigitsPadding)) {
            setPadding(this, this, this, this)
        }

        setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))

        binding = TextPairBinding.inflate(LayoutInflater.from(context), this)

        // Without XML attributes, or when the label attribute is absent, the second text keeps
        // whatever the inflated layout gives it.
        if(attrs != null) {
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableRes.countDownTimerDigits, 0, 0)

            try {
                typedArray.getString(StyleableRes.countDownTimerDigitsLabel)?.let {
                    binding.secondText.text = it
                }
            }
            finally {
                // Recycling in finally releases the TypedArray even if reading the label throws.
                typedArray.recycle()
            }
        }
    }

    fun setValue(value: String) {
        binding.firstText.text = value
    }

    /**
     * Value and label are joined with no separator, so value "05" and label "s" read as "05s".
     */
    override fun getContentDescription(): String = "${binding.firstText.text}${binding.secondText.text}"
}
