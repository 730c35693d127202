/*
 * Exposes order data as a paged Flow from a Pager that gets its sources from the store provider.
 * It keeps the newest source so refreshConfig can reload it, and wraps single verification-email
 * calls with mapResults.
 */
package app.account3

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.repository.BaseStateStore
import app.repository.EmailVerificationService
import app.repository.StoreProvider
import results.mapResults

class CustomerOrdersRepositoryImpl(
    private val customerOrderDataSourceProvider: StoreProvider,
    private val customerOrderDetailDataSource: EmailVerificationService,
) : ConfigSource {

    /**
     * The next page is prefetched once defaultLimit minus five unread items remain; a limit of 20
     * starts loading with 15 items left.
     */
    override fun getConfigFlow() =
        Pager(
            config = PagingConfig(
                pageSize = defaultLimit,
                prefetchDistance = defaultLimit - 5,
                enablePlaceholders = false,
                initialLoadSize = defaultLimit,
            ),
            pagingSourceFactory = {
                customerOrderDataSourceProvider.getStore().also {
                    // The pager can call this factory again after invalidation, so the field
                    // always holds the newest source.
                    currentCustomerOrdersDataSource = it
                }
            },
        ).flow

    override suspend fun fetchConfig(orderId: String) =
        mapResults(customerOrderDetailDataSource.sendVerificationEmail(orderId))

    override suspend fun refreshConfig() {
        // Only reload once the pager has created a source
        if (::currentCustomerOrdersDataSource.isInitialized) {
            currentCustomerOrdersDataSource.load()
        }
    }

    /**
     * Stays unset until the pager builds its first source.
     */
    private lateinit var currentCustomerOrdersDataSource: BaseStateStore
}
