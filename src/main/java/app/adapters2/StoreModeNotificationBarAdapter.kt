/*
 * Binds BopisOrder entries to notification bar rows. Each row has a fixed title and a message
 * carrying the order number. A tap on a row passes that row's order to OrderClickListener. Rows
 * are recycled through a NotificationBarViewHolder kept in the view tag, so findViewById runs only
 * when a row is first inflated.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.res.ResourceIds
import app.res.ResourceIdsD
import app.res.StringResources
import com.vallario.coreandroid.models.storeMode.BopisOrder

class StoreModeNotificationBarAdapter(
    context: Context,
    private val listener: OrderClickListener,
    bopisOrder: List<BopisOrder?>
) :
    ArrayAdapter<BopisOrder?>(
        context,
        ResourceIdsD.storeModeNotificationBarItem, bopisOrder
    ) {
    interface OrderClickListener {
        fun onOrderSelected(order: BopisOrder?)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        val order: BopisOrder? = getItem(position)

        val viewHolder: NotificationBarViewHolder

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.context)
                .inflate(ResourceIdsD.storeModeNotificationBarItem, null)
            viewHolder = NotificationBarViewHolder()
            viewHolder.titleView = convertView.findViewById<View?>(ResourceIds.notificationTitle) as TextView?
            viewHolder.messageView = convertView.findViewById<View?>(ResourceIds.notificationMessage) as TextView?
            convertView.tag = viewHolder
        } else {
            viewHolder = convertView.getTag() as NotificationBarViewHolder
        }

        // The title and message views may be absent from the layout; a missing one is left
        // unbound.
        if (viewHolder.titleView != null) {
            viewHolder.titleView!!.text = context.getString(StringResources.storeModeNotificationTitle)
        }

        if (viewHolder.messageView != null) {
            // The order number is put into the localized message template; a null item passes null
            // in its place.
            val message: String = java.lang.String.format(
                context.getString(StringResources.storeModeNotificationMessage),
                order?.orderNumber
            )
            viewHolder.messageView!!.text = message
        }

        convertView.setClickable(true)
        // The listener is replaced on every bind, so a recycled row reports the order at its
        // current position rather than the one it was first built for.
        convertView.setOnClickListener { view: View? ->
            listener.onOrderSelected(
                order
            )
        }

        return convertView
    }

    private class NotificationBarViewHolder {
        var titleView: TextView? = null
        var messageView: TextView? = null
    }
}
