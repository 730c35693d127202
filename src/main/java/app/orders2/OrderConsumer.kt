package app.orders2

import com.vallario.core.model.order.Order

/** Told which order row was tapped. */
fun interface OrderConsumer {
    fun onOrderReceived(order: Order)
}
