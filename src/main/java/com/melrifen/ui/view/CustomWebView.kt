/*
 * A WebView subclass that runs the base scroll handling first and then forwards the new and
 * previous scroll offsets, in the same order, to an optional listener held in
 * onScrollChangedCallback.
 */
package com.melrifen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

internal class CustomWebView : WebView {
    interface OnScrollChangeListener {
        fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int)
    }

    private var onScrollChangedCallback: OnScrollChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)
        // Nothing is forwarded while the callback is null, so scrolling then behaves exactly like
        // a plain WebView.
        onScrollChangedCallback?.onScrollChanged(left, top, oldLeft, oldTop)
    }
}
