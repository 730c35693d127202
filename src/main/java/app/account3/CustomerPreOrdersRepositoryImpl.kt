package app.account3

import app.repository.SignInService
import results.fromResultBuilder

/**
 * Both searches pass the query through and wrap the result with fromResultBuilder.
 */
class CustomerPreOrdersRepositoryImpl(
    private val customerPreOrdersDataSource: SignInService,
) : app.account3.SearchRepository {

    override suspend fun searchProducts(query: String) =
        fromResultBuilder { customerPreOrdersDataSource.signIn(query) }

    override suspend fun searchSuggestions(query: String) =
        fromResultBuilder { customerPreOrdersDataSource.signUp(query) }
}
