/*
 * Pickup section that shows the chosen store's type, its street line and a "city, state zip" line.
 * The title and the choose-store button both send their clicks to this section. The container
 * hands it a ReservationsStore through setInfo when its store property changes.
 */
package com.vallario.app.customViews.reservations

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.WinnersCircle.R
import com.vallario.coreandroid.models.reservations.ReservationsStore
import extensions.ViewStyles

class ReservationEventPickupLocationSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReservationEventSection(context, attrs, defStyle) {
    override var data: Any? = null

    init {
        inflate(context, R.layout.view_reservation_event_pickup_location_section, this)
        val button = findViewById<AppCompatButton>(R.id.buttonChooseStore)
        findViewById<TextView>(R.id.titleTextView).apply {
            ViewStyles.apply(this)
            this.setOnClickListener(this@ReservationEventPickupLocationSection)
        }
        button.setOnClickListener( this )
    }

    /**
     * Collapsing hides only the title.
     */
    override fun setCollapsed(collapsed: Boolean) {
        findViewById<AppCompatTextView>(R.id.titleTextView).visibility = if (collapsed) GONE else VISIBLE
    }

    override fun bindData() {
        // Non-null data must be a ReservationsStore, or the cast throws; for example, city Austin,
        // state TX and zip 78701 give "Austin, TX 78701". Null data resets the section.
        data?.also {
            with(it as ReservationsStore) {
                findViewById<TextView>(R.id.textViewStoreType).text = this.type?.description
                findViewById<AppCompatTextView>(R.id.textViewStoreStreetAddress).text = this.address1
                findViewById<AppCompatTextView>(R.id.textViewStoreCityState).text = "${this.city}, ${this.state} ${this.zipCode}"
            }
        } ?: resetInfo()
    }

    override fun setContentVisible(visible: Boolean) { /* no op */ }
}
