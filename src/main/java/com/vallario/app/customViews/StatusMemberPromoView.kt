/*
 * Member promo panel inflated into this ConstraintLayout at construction, with three text views
 * set bold and exposed as click targets through their own setters.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.StatusMemberPromoBinding
import app.ui.setBoldTypeface

class StatusMemberPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public so callers can reach the inflated views directly; it is assigned in init before any
     * setter runs.
     */
    lateinit var binding: StatusMemberPromoBinding

    init {
        setUI(attrs)
    }

    private fun setUI(attrs: AttributeSet?) {
        // Passing true attaches the inflated views directly to this layout.
        binding = StatusMemberPromoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.textViewStatusNumber.setBoldTypeface()
        binding.textViewMyStatus.setBoldTypeface()
        binding.textViewMyStatusLearnMore.setBoldTypeface()
    }

    /**
     * Each setter replaces any earlier listener on its text view and calls the lambda with no
     * arguments.
     */
    fun setClickListenerForTextViewStatusNumber(listener: () -> Unit) {
        binding.textViewStatusNumber.setOnClickListener { listener.invoke() }
    }

    fun setClickListenerForTextViewViewMyStatus(listener: () -> Unit) {
        binding.textViewMyStatus.setOnClickListener { listener.invoke() }
    }

    fun setClickListenerForTextViewViewMyStatusLearnMore(listener: () -> Unit) {
        binding.textViewMyStatusLearnMore.setOnClickListener { listener.invoke() }
    }
}
