/*
 * Fetches pages of status catalog offers for one loyalty number from the commerce service for the
 * Paging library. Page numbers serve as keys, and each successful load reports the server's total
 * item count on the main thread.
 */
package app.repository2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.CommerceService
import com.vallario.coreandroid.models.loyalty.StatusCatalogOffer
import com.vallario.coreandroid.models.loyalty.StatusCatalogOfferPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoyaltyPagingSource(
    private val loyaltyNumber: String,
    private val onTotalItems: (Int) -> Unit,
    private val apiClient: CommerceService
) : PagingSource<Int, StatusCatalogOffer>() {

    /**
     * The whole load runs on the IO dispatcher. A non-successful HTTP response and any thrown
     * exception both end as LoadResult.Error.
     */
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, StatusCatalogOffer> =
        withContext(Dispatchers.IO) {
            // A missing key or the refresh sentinel both start from the first page
            var page: Int = params.key
                ?.takeIf { it != STARTING_PAGE_INDEX }
                ?: 0

            try {
                val response = apiClient.getStatusCatalogOffers(loyaltyNumber, page)
                when (response.isSuccessful) {
                    true -> {
                        val data = response.body() as StatusCatalogOfferPage?
                        val totalPages = data?.totalPages ?: 0
                        val offerList = data?.offersList ?: emptyList()
                        val totalItems = data?.totalElements ?: 0
                        // The total is pushed on every successful load, including refreshes, and
                        // the callback always runs on the main dispatcher.
                        withContext(Dispatchers.Main) { onTotalItems(totalItems) }
                        // prevKey must be read before ++page changes page. For page 2 with
                        // totalPages 3, prevKey is 1 and nextKey is 3; page 0 never has a previous
                        // key.
                        val prevKey = if (page > 0) page - 1 else null
                        val nextKey = if (page < totalPages) ++page else null

                        PagingSource.LoadResult.Page<Int, StatusCatalogOffer>(offerList,prevKey, nextKey )
                    }
                    false -> {
                        val exception = Exception("Error loading page $page")
                        PagingSource.LoadResult.Error<Int, StatusCatalogOffer>(exception)
                    }
                }
            } catch (e: Exception) {
                PagingSource.LoadResult.Error<Int, StatusCatalogOffer>(e)
            }


        }

    /**
     * This always returns the sentinel, which load maps to page 0, so every refresh restarts from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, StatusCatalogOffer>): Int = STARTING_PAGE_INDEX

    companion object {
        private const val STARTING_PAGE_INDEX = 99999
    }
}
