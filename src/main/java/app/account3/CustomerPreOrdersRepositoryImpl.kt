/*
 * Sends both search calls to the session manager, and each is wrapped in fromResultBuilder so its
 * outcome comes back as a result.
 */
package app.account3

import app.auth2.AuthSessionManager
import results.fromResultBuilder

class CustomerPreOrdersRepositoryImpl(
    private val customerPreOrdersDataSource: AuthSessionManager,
) : app.account3.SearchRepository {

    override suspend fun searchProducts(query: String) =
        fromResultBuilder { customerPreOrdersDataSource.fetchPurchases(query) }

    override suspend fun searchSuggestions(query: String) =
        fromResultBuilder { customerPreOrdersDataSource.fetchProfile(query) }
}
