/*
 * A vertical step item showing a number, a title and a description taken from XML attributes. The
 * attributes are read into the binding once, at construction, and any missing value becomes empty
 * text.
 */
package com.vallario.app.customViews.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.NumberedStepBinding
import res.StyleableIds

class NumberedStepView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var binding: NumberedStepBinding = NumberedStepBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyAttributes(attrs)
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun applyAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableIds.NumberedStepView, 0, 0)
            // getString returns null for an unset attribute, and the elvis turns that into empty
            // text, so an unset attribute clears any text the layout itself provided.
            binding.stepTitle.text = a.getString(StyleableIds.NumberedStepView_title) ?: ""
            binding.stepNumber.text = a.getString(StyleableIds.NumberedStepView_number) ?: ""
            binding.stepDescription.text = a.getString(StyleableIds.NumberedStepView_description) ?: ""
            a.recycle()
        }
    }
}
