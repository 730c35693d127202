package app.orders2

import androidx.recyclerview.widget.DiffUtil
import com.vallario.core.model.order.Order

/** Orders are the same row when their numbers match. */
object OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem.orderNumber == newItem.orderNumber

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem == newItem
}
