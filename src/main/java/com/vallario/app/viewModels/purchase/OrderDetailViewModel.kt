/*
 * Turns an order number set through setOrderNumber into observable order data, and also offers a
 * one-shot suspend pre-order lookup. The orders property emits nothing until a number has been
 * set.
 */
package com.vallario.app.viewModels.purchase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import repository.OrderRepository
import repository.PreOrderRepository

class OrderDetailViewModel(
    private val orderRepository: OrderRepository,
    private val preOrderRepository: PreOrderRepository,
) : ViewModel() {
    private val orderNumberInput = MutableLiveData<String>()

    /**
     * switchMap drops the previous order's source on each new number, so only the latest number is
     * observed.
     */
    val orders = orderNumberInput.switchMap { orderNumber ->
        liveData {
            val order = orderRepository.getOrder(orderNumber)
            emitSource(order.asLiveData())
        }
    }

    suspend fun fetchPreOrder(orderNumber: String) = preOrderRepository.getPreOrder(orderNumber)

    fun setOrderNumber(orderNumber: String) {
        orderNumberInput.value = orderNumber
    }
}
