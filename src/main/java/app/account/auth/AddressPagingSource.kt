/*
 * Loads a customer's orders page by page for Android Paging, fetching each page from the network
 * and mapping it to Order lists. Each page is held back until a token arrives on requestChannel,
 * which load() sends. A page-0 load sends its own token, but later pages wait until another caller
 * calls load(). A refresh always uses key 99999, which replaces the channel and restarts at page
 * 0.
 */
package app.account.auth

import account.mapping.OrderMappers.getOrdersMapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.graphql.operations.CustomerOrdersQuery
import app.repository.BaseStateStore
import app.result.Result as ResourceResult
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.vallario.core.model.order.Order
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import retrofit2.HttpException
import java.io.IOException

class AddressPagingSource(jdApolloClient: JdApolloClient): BaseStateStore() {
    private val apolloClient = jdApolloClient
    /**
     * Capacity 1 with DROP_LATEST means a send while a token is already waiting is dropped rather
     * than suspended, so tokens never pile up beyond one.
     */
    private var requestChannel = Channel<Unit>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * NetworkOnly skips the Apollo cache, so every page comes fresh from the server.
     */
    suspend fun fetchPage(page: Int): ResourceResult<List<Order>> {
        return apolloClient.fetchQuery(
            CustomerOrdersQuery(page),
            apolloRequestOptions = FetchPolicy.NetworkOnly,
            getOrdersMapper()
        )
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Order> {
        return try {
            var key = params.key
            // 99999 is the refresh key: reset the request channel and start again from page 0
            val clean = key == 99999
            if (clean) {
                requestChannel.close()
                requestChannel = Channel(
                    capacity = 1,
                    onBufferOverflow = BufferOverflow.DROP_LATEST
                )
            }
            key = if (key == null || key == 99999) 0 else key
            // The first page supplies its own token, so the receive below does not wait.
            if (key == 0) {
                load()
            }

            val fetchResponse = fetchPage(key)
            when (fetchResponse) {
                is ResourceResult.Success -> {
                    val fetchRes = fetchResponse.data
                    val data = fetchRes
                    val pageSize = data.size
                    // This runs after the fetch, so a later page is fetched but not returned until
                    // some caller sends a token.
                    requestChannel.receive()
                    // Example: key 3 with 10 orders gives prevKey 2 and nextKey 4, while 7 orders
                    // give nextKey null, ending paging.
                    PagingSource.LoadResult.Page(
                        data,
                        prevKey = if (key > 0) key - 1 else null,
                        nextKey = if (pageSize >= 10) key + 1 else null
                    )
                }
                else -> {
                    PagingSource.LoadResult.Error(Exception("Error loading page $key"))
                }
            }
        } catch (e: ClosedReceiveChannelException) {
            PagingSource.LoadResult.Invalid()
        } catch (e: IOException) {
            PagingSource.LoadResult.Error(e)
        } catch (e: HttpException) {
            PagingSource.LoadResult.Error(e)
        }
    }

    override suspend fun load() {
        requestChannel.send(Unit)
    }

    /**
     * The paging state is ignored, so every refresh restarts from page 0 through the reset path
     * above.
     */
    override fun getRefreshKey(state: PagingState<Int, Order>): Int? {
        return 99999
    }
}
