/*
 * Keeps the chosen order number in LiveData and maps each new number to a LiveData built from that
 * order's config flow. Setting a number is what starts a fetch.
 */
package app.orders.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.account3.ConfigSource
import app.account3.SearchRepository

class OrderViewModel(
    private val orderRepository: ConfigSource,
    private val preOrderRepository: SearchRepository,
) : ViewModel() {

    private val orders = MutableLiveData<String>()
    /**
     * switchMap drops the previous number's source, so observers only see results for the latest
     * number.
     */
    val orderLiveData = orders.switchMap(::fetchOrder)

    suspend fun loadPreOrder(orderNumber: String) = preOrderRepository.searchSuggestions(orderNumber)

    fun setOrderNumber(orderNumber: String) {
        orders.value = orderNumber
    }

    private fun fetchOrder(orderNumber: String) = liveData {
        val source = orderRepository.fetchConfig(orderNumber).asLiveData()
        emitSource(source)
    }
}
