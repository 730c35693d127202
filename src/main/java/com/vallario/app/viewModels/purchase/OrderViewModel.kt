/*
 * Exposes a paged order stream cached in viewModelScope, plus a suspend call that syncs orders.
 */
package com.vallario.app.viewModels.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import repository.OrderRepository

class OrderViewModel(private val customerOrdersRepository: OrderRepository) : ViewModel() {
    var ordersFlow = customerOrdersRepository.getOrders().cachedIn(viewModelScope)
        private set

    suspend fun syncOrders() {
        customerOrdersRepository.syncOrders()
    }

    fun refreshOrders() {
        // Anything already collecting the old flow keeps it; only later reads of ordersFlow get
        // the new one.
        ordersFlow = customerOrdersRepository.getOrders().cachedIn(viewModelScope)
    }
}
