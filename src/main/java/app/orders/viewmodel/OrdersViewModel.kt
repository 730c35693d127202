package app.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.account3.ConfigSource
import com.vallario.core.model.order.Order
import kotlinx.coroutines.flow.Flow

class OrdersViewModel(
    private val orderRepository: ConfigSource,
) : ViewModel() {

    private var pagingFlow: Flow<PagingData<Order>>? = null

    /**
     * The customer's orders, page by page. The pages are cached in viewModelScope, so collecting
     * again after a resume keeps what was loaded; after resetPaging a new pager starts from the
     * first page.
     */
    fun pagingData(): Flow<PagingData<Order>> =
        pagingFlow ?: orderRepository.configFlow.cachedIn(viewModelScope).also { pagingFlow = it }

    fun resetPaging() {
        pagingFlow = null
    }

    /** Loads the current page source again. */
    suspend fun reload() {
        orderRepository.refreshConfig()
    }
}
