package app.orders.viewmodel

/**
 * Builds a [PreOrderViewModel] for one account; the component supplies it with the pre-orders
 * repository.
 */
fun interface PreOrderAssistedFactory {
    fun create(accountId: String): PreOrderViewModel
}
