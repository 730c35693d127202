/*
 * Gives a suspend product search for one fixed account id, and a factory that builds this view
 * model through an assisted factory using that id.
 */
package app.orders.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account3.SearchRepository

class PreOrderViewModel (
    private val customerOrdersRepository: SearchRepository,
    private val accountId: String,
) : ViewModel() {
    suspend fun fetchCustomerOrders() = customerOrdersRepository.searchProducts(accountId)

    class Factory(
        private val assistedFactory: PreOrderAssistedFactory,
        private val accountId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored, so every request gets what the assisted factory
            // builds.
            return assistedFactory.create(accountId) as T
        }
    }
}
