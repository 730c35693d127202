/*
 * Holds the reservation sections in an inner layout, pushes size and store values into the
 * matching section, and turns section clicks into calls on a ReservationEventSectionsListener.
 * addView redirects section children into that inner layout, and every bulk operation walks its
 * children. updateSections resets everything, fills size and store through the property setters,
 * and then refreshes the first selectable section. The listener is resolved once, at construction.
 */
package com.vallario.app.customViews.reservations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.WinnersCircle.R
import com.vallario.coreandroid.models.reservations.ReservationsStore

class ReservationEventSectionsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Taken from the context when it implements the listener, else from the first fragment of the
     * activity's supportFragmentManager that does. Otherwise it stays null and every click does
     * nothing.
     */
    private var listener: ReservationEventSectionsListener? = null

    /**
     * The setter sends the value to the size section through setSectionInfo; the initial value
     * does not pass through it.
     */
    var size: Float? = 0f
        set(value) {
            field = value
            setSectionInfo(ReservationEventSizeSection::class.java, value)
        }

    var store: ReservationsStore? = null
        set(value) {
            field = value
            setSectionInfo(ReservationEventPickupLocationSection::class.java, value)
        }

    init {
        inflate(context, R.layout.view_reservation_event_sections_container, this)
        if (context is ReservationEventSectionsListener) {
            listener = context
        } else if (context is FragmentActivity) {
            listener = context.supportFragmentManager.fragments.firstOrNull { it is ReservationEventSectionsListener } as? ReservationEventSectionsListener
        }
    }

    private fun requestTermsAndConditions() {
        listener?.onTermsClicked()
    }

    /**
     * Returns the first child that is a section and reports isSelectable, or null when none does
     * or the layout is empty.
     */
    private fun findSelectableSection(): ReservationEventSection? {
        findViewById<LinearLayout>(R.id.viewReservationEventSectionsContainer).apply {
            childCount.takeIf { it > 0 }?.run {
                repeat(this) { index ->
                    getChildAt(index).takeIf { it is ReservationEventSection && it.isSelectable() }?.run {
                        return this as ReservationEventSection
                    }
                }
            }
        }

        return null
    }

    private fun handleSectionTag(view: View?) {
        // Tags are set by ReservationEventGetTicketSection.onClick; a missing tag or one that is
        // not a SectionAction does nothing.
        view?.tag?.run {
            when (this as? SectionAction) {
                SectionAction.GET_TICKET -> {
                    getTicket()
                }
                SectionAction.DISPLAY_TERMS_AND_CONDITIONS -> {
                    requestTermsAndConditions()
                }
                else -> { }
            }
        }
    }

    private fun getTicket() {
        listener?.onGetTicketClicked()
    }

    private fun handlePickupClick() {
        listener?.onPickupLocationClicked()
    }

    private fun handleSizeClick() {
        listener?.onSizeClicked()
    }

    /**
     * Matches the exact runtime class, so a subclass of sectionClass is skipped; only the first
     * match gets the info, and with no match the info is dropped.
     */
    private fun <T> setSectionInfo(sectionClass: Class<T>, info: Any?) {
        findViewById<LinearLayout>(R.id.viewReservationEventSectionsContainer).apply {
            childCount.takeIf { it > 0 }?.run {
                repeat(this) { index ->
                    getChildAt(index).apply {
                        if (this::class.java == sectionClass) {
                            (this as ReservationEventSection).setInfo(info)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Sections passed to this overload go into the inner layout, and other views go into this
     * layout directly.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (child is ReservationEventSection) {
            findViewById<LinearLayout>(R.id.viewReservationEventSectionsContainer).addView(child, params)
        } else {
            super.addView(child, params)
        }
    }

    fun setSectionsCollapsed(collapsed: Boolean) {
        findViewById<LinearLayout>(R.id.viewReservationEventSectionsContainer).apply {
            childCount.takeIf { it > 0 }?.run {
                // Every child is cast to ReservationEventSection, so the inner layout must hold
                // sections only.
                repeat(this) { index ->
                    getChildAt(index).apply {
                        (this as ReservationEventSection).setCollapsed(collapsed)
                    }
                }
            }
        }
    }

    fun setSectionsContentVisible(visible: Boolean) {
        findViewById<LinearLayout>(R.id.viewReservationEventSectionsContainer).apply {
            childCount.takeIf { it > 0 }?.run {
                repeat(this) { index ->
                    getChildAt(index).apply {
                        (this as ReservationEventSection).setContentVisible(visible)
                    }
                }
            }
        }
    }

    fun updateSections(size: Float? = 0f, store: ReservationsStore? = null) {
        resetSections()

        // A size of exactly 0f, which is the default, stops after the reset; null is not 0f and
        // goes on to set both values.
        if (size == 0f) { return }

        this.size = size
        this.store = store

        // Only the first selectable section is refreshed.
        findSelectableSection()?.run {
            refresh()
        }
    }

    fun resetSections() {
        findViewById<LinearLayout>(R.id.viewReservationEventSectionsContainer).apply {
            childCount.takeIf { it > 0 }?.run {
                repeat(this) { index ->
                    getChildAt(index).apply {
                        if (this is ReservationEventSection) {
                            // reset all selections found in the container object
                            this.resetInfo()

                            // leave the size section as it is,
                            // hide the rest of the sections.
                            if (this !is ReservationEventSizeSection) {
                                this.visibility = GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sections pass themselves as the view. Size and pickup clicks go straight to the listener,
     * while the get-ticket section's action comes from its tag, and any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            is ReservationEventSizeSection -> {
                handleSizeClick()
            }
            is ReservationEventPickupLocationSection -> {
                handlePickupClick()
            }
            is ReservationEventGetTicketSection -> {
                handleSectionTag(view)
            }
            else -> { }
        }
    }

    /**
     * Implemented by the host activity or by one of its fragments, found in init.
     */
    interface ReservationEventSectionsListener {
        fun onTermsClicked()
        fun onSizeClicked()
        fun onPickupLocationClicked()
        fun onGetTicketClicked()
    }
}
