package app.auth2

import app.repository.AuthRepository

class NetworkAuthRepository(
    private val networkApi: ContentBlockApi
): AuthRepository {

    /**
     * Failure handling is left to ContentBlockApi.safeApiCall, and its result is returned
     * unchanged.
     */
    override suspend fun fetchResource(blockId: String): Any? {
        return ContentBlockApi.safeApiCall {
            networkApi.getBrazeContentBlock(blockId)
        }
    }
}
