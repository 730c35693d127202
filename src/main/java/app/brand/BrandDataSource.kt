package app.brand

import app.account.auth.JdApolloClient
import app.graphql.operations.BrandsQuery
import app.result.Result
import com.vallario.core.model.account.Brand

/** The brands a customer can choose in the shopping preferences, from the GraphQL brands query. */
class BrandDataSource(private val jdApolloClient: JdApolloClient) {

    suspend fun getBrands(): Result<List<Brand>> =
        jdApolloClient.fetchQuery(BrandsQuery()) { data ->
            (data as BrandsQuery.BrandsData).brands.orEmpty().mapNotNull { brand ->
                brand as BrandsQuery.Brand2
                brand.name?.let { Brand(it, brand.imageUrl) }
            }
        }
}
