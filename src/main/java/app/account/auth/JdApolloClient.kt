package app.account.auth

import app.result.Result
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The app's GraphQL client. Each call runs one operation on the network and maps its data with
 * the given mapper. GraphQL errors, a response without data and transport failures all come back
 * as [Result.Error]; nothing is thrown.
 */
class JdApolloClient(private val apolloClient: ApolloClient) {

    suspend fun <D : Query.Data, T> fetchQuery(operation: Query<D>, mapper: (D) -> T): Result<T> =
        execute(apolloClient.query(operation), mapper)

    /** The query once, with the given fetch policy (NetworkOnly: never from the cache). */
    suspend fun <D : Query.Data, T> fetchQuery(operation: Query<D>, apolloRequestOptions: FetchPolicy, mapper: (D) -> T): Result<T> =
        execute(apolloClient.query(operation).fetchPolicy(apolloRequestOptions), mapper)

    suspend fun <D : Mutation.Data, T> fetchOnce(mutation: Mutation<D>, mapper: (D) -> T): Result<T> =
        execute(apolloClient.mutation(mutation), mapper)

    /**
     * Runs the query with the given fetch policy and emits one result per response (with
     * CacheAndNetwork: the cached one, if any, then the network one). A transport failure is
     * emitted as [Result.Error] and ends the flow.
     */
    fun <D : Query.Data, T> queryFlow(query: Query<D>, fetchPolicy: FetchPolicy, mapper: (D) -> T): Flow<Result<T>> =
        apolloClient.query(query).fetchPolicy(fetchPolicy).toFlow()
            .map { toResult(it, mapper) }
            .catch { e -> if (e is ApolloException) emit(Result.Error(e)) else throw e }

    private suspend fun <D : Operation.Data, T> execute(call: ApolloCall<D>, mapper: (D) -> T): Result<T> =
        try {
            toResult(call.execute(), mapper)
        } catch (e: ApolloException) {
            Result.Error(e)
        }

    private fun <D : Operation.Data, T> toResult(response: ApolloResponse<D>, mapper: (D) -> T): Result<T> {
        val data = response.data
        val error = response.errors?.firstOrNull()
        return when {
            // Partial data with errors is treated as a failure.
            error != null -> Result.Error(Exception(error.message))
            data == null -> Result.Error(Exception("no data"))
            else -> Result.Success(mapper(data))
        }
    }
}
