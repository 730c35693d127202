/*
 * Promo block laid out as a vertical, horizontally centred column with a resource background and
 * padding, filled from its binding layout during construction. Callers attach behaviour only
 * through the two click setters, which wrap the given lambdas.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.StatusJoinPromoBinding
import androidx.appcompat.content.res.AppCompatResources
import app.res.ColorStringIds
import app.res.DimenIds
import app.ui.setBoldTypeface

class StatusJoinPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is set before any click setter can be called.
     */
    private lateinit var binding: StatusJoinPromoBinding

    init { setUpLayout() }

    private fun setUpLayout() {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = AppCompatResources.getDrawable(context, ColorStringIds.joinPromoBackground)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val vertical = context.resources.getDimensionPixelSize(DimenIds.joinPromoVerticalPadding)
        val horizontal = context.resources.getDimensionPixelSize(DimenIds.joinPromoHorizontalPadding)
        setPadding(horizontal, vertical, horizontal, vertical)

        binding = StatusJoinPromoBinding.inflate(LayoutInflater.from(context), this)
        binding.textViewLearnMore.setBoldTypeface()
    }

    /**
     * Each call replaces the button's previous listener, since a view keeps one click listener.
     */
    fun setClickListenerForJoinButton(listener: () -> Unit) {
        binding.joinButton.setOnClickListener { listener.invoke() }
    }

    fun setClickListenerForTextViewLearnMore(listener: () -> Unit) {
        binding.textViewLearnMore.setOnClickListener { listener.invoke() }
    }

}
