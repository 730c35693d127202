/*
 * A reservation section that inflates its own layout, listens for clicks on its action text and
 * size button, and shows a stored value to one decimal place. setData only stores the value, so
 * updateDisplay must run afterwards to show it; a null value clears the section instead. setHidden
 * hides or shows only the action text.
 */
package com.vallario.app.customViews.reservations

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import extensions.applyLinkStyle
import viewids.ViewIds

class ReservationEventSizeSection(
        context: Context,
        set: AttributeSet?,
        defStyle: Int
) : ReservationEventSection(context, set, defStyle) {

    init {
        inflate(context, R.layout.view_reservation_event_size_section, this)
        // Passing this as the listener requires ReservationEventSection to implement
        // View.OnClickListener; the same listener receives clicks from the action text and the
        // button.
        findViewById<AppCompatTextView>(ViewIds.sizeActionText).apply { applyLinkStyle() }.setOnClickListener(this)
        findViewById<AppCompatButton>(ViewIds.sizeButton).setOnClickListener(this)
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    override fun setHidden(hidden: Boolean) {
        findViewById<AppCompatTextView>(ViewIds.sizeActionText).visibility = if (hidden) GONE else VISIBLE
    }

    override fun updateDisplay() {
        if (data == null) {
            clearData()
        } else {
            // The stored value must be a Float or the cast throws; 4.56f shows as 4.6, using the
            // device locale's decimal separator.
            findViewById<TextView>(ViewIds.sizeValueText).text = String.format("%.1f", data as Float)
        }
    }

    override fun onStateChanged(state: Boolean) {
    }

    private var data: Any? = null
    override fun getData(): Any? {
        return data
    }

    override fun setData(o: Any?) {
        data = o
    }
}
