/*
 * Lays out two buttons side by side, sign-in then join, and lets the owner attach a click handler
 * to each; the view itself does nothing on a tap.
 */
package com.vallario.app.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.vallario.app.R

/**
 * The store-mode banner for a signed-out user: sign in, or join (create an account).
 */
class JdxPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val signInButton = Button(context).apply { setText(R.string.sign_in) }
    private val joinButton = Button(context).apply { setText(R.string.join) }

    init {
        orientation = HORIZONTAL
        // Zero width with equal weight 1 splits the row evenly between the two buttons.
        addView(signInButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(joinButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * Each call replaces the button's previous listener.
     */
    fun setJdxSignInClickListener(listener: View.OnClickListener) {
        signInButton.setOnClickListener(listener)
    }

    fun setJdxJoinClickListener(listener: View.OnClickListener) {
        joinButton.setOnClickListener(listener)
    }
}
