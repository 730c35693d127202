package app.repository

/**
 * Loads a Braze content block by its id; the result is an app.result.Result.
 */
interface AuthRepository {
    suspend fun fetchResource(blockId: String): Any?
}
