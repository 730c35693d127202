package app.account.auth

import account.mapping.OrderMappers.getOrderDetailMapper
import app.graphql.operations.GetCustomerOrderDetailsQuery
import app.repository.EmailVerificationService
import app.result.Result
import com.vallario.core.model.order.OrderDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The details of one of the customer's orders, by its number, from GraphQL getCustomerOrderDetails. */
class CustomerOrderDetailDataSource(private val apolloClient: JdApolloClient) : EmailVerificationService {

    override suspend fun sendVerificationEmail(str: String): Flow<Result<OrderDetail>> =
        flowOf(apolloClient.fetchQuery(GetCustomerOrderDetailsQuery(str), getOrderDetailMapper()))
}
