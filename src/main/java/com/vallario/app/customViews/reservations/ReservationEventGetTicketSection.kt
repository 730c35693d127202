/*
 * Reservation section holding a terms link and a get-ticket button. It handles both clicks itself,
 * tags itself with the matching SectionAction and passes itself to the enclosing
 * ReservationEventSectionsContainer, which reads the tag.
 */
package com.vallario.app.customViews.reservations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.WinnersCircle.R
import extensions.ViewStyles

class ReservationEventGetTicketSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReservationEventSection(context, attrs, defStyle) {
    override var data: Any? = null

    init {
        inflate(context, R.layout.view_reservation_event_get_ticket_section, this)
        with (findViewById<TextView>(R.id.textViewTermsAndConditions)) {
            ViewStyles.apply(this)
            this.setOnClickListener(this@ReservationEventGetTicketSection)
        }
        findViewById<AppCompatButton>(R.id.buttonGetATicket).setOnClickListener(this)
    }

    override fun setCollapsed(collapsed: Boolean) {
        // no op
    }

    override fun setContentVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.contentLayout).visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Data is only checked for null; a non-null value leaves the views as they are.
     */
    override fun bindData() {
        if (data == null) resetInfo()
    }

    override fun onClick(view: View?) {
        parent?.let {
            // The container's addView puts sections into its inner layout, so the container is the
            // grandparent; in any other placement, clicks are dropped. Any click other than the
            // button, here the terms text, maps to DISPLAY_TERMS_AND_CONDITIONS.
            it.parent.takeIf { section -> section is ReservationEventSectionsContainer }?.let {
                tag = when (view?.id) {
                    R.id.buttonGetATicket -> SectionAction.GET_TICKET
                    else -> SectionAction.DISPLAY_TERMS_AND_CONDITIONS
                }

                (it as ReservationEventSectionsContainer).onClick(this)
            }
        }
    }
}
