package app.auth2

import app.repository.AuthRepository

class NetworkAuthRepository(
    private val networkApi: ContentBlockApi
): AuthRepository {

    /**
     * Failure handling is left to ContentBlockApi.callSafely, and its result is returned
     * unchanged.
     */
    override suspend fun fetchResource(blockId: String): Any? {
        return ContentBlockApi.callSafely {
            networkApi.getBrazeContentBlock(blockId)
        }
    }
}
