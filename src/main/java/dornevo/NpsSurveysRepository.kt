package dornevo

import app.account.auth.JdApolloClient
import app.api.ApiResultCallback
import app.api.CommerceService
import app.graphql.input.DorneVoSubmitInput
import app.graphql.input.NpsAnswerInput
import app.graphql.operations.SubmitDorneVoMutation
import app.network2.ErrorResponse
import app.result.Result
import app.state.RedeemState as Resource
import com.apollographql.apollo3.api.Optional
import com.vallario.core.model.npssurveys.DorneVo
import com.vallario.core.model.npssurveys.DorneVoSubmitData
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The feedback survey: fetched over REST (Feedback/NPS/FetchSurvey), answered through the GraphQL
 * mutation submitDorneVo. Each call emits Loading, then Success or Error.
 */
class NpsSurveysRepository(
    private val apiClient: CommerceService,
    private val apolloClient: JdApolloClient
) {

    fun getSurvey(): Flow<Resource<DorneVo>> = flow {
        emit(Resource.Loading)
        emit(fetchSurvey())
    }

    /**
     * Emits Success(true) when the server accepted the answers; a false or missing answer from the
     * server is an Error. The survey's name is sent as the token, its id as the survey id.
     */
    fun submitSurvey(data: DorneVoSubmitData): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading)
        val input = DorneVoSubmitInput(
            data.name,
            data.id,
            data.answers.map { NpsAnswerInput(it.question, Optional.presentIfNotNull(it.label), it.selection) }
        )
        val result = apolloClient.fetchOnce(SubmitDorneVoMutation(input)) { (it as SubmitDorneVoMutation.Data).submitDorneVo == true }
        when {
            result is Result.Success<*> && result.data == true -> emit(Resource.Success(true))
            result is Result.Error<*> -> emit(Resource.Error(result.exception.message))
            else -> emit(Resource.Error("The feedback was not accepted"))
        }
    }

    /**
     * A partial-content reply resumes nothing: the call is retried from the virtual queue and the
     * retry's reply resumes it.
     */
    private suspend fun fetchSurvey(): Resource<DorneVo> =
        suspendCancellableCoroutine { continuation ->
            apiClient.fetchSurvey(object : ApiResultCallback {
                override suspend fun onSuccess(data: Any?, headers: Map<*, *>?) {
                    if (continuation.isActive) {
                        continuation.resume(Resource.Success(data as DorneVo))
                    }
                }

                override suspend fun onResponse(response: ErrorResponse) {
                    if (continuation.isActive && !response.isPartialContent) {
                        continuation.resume(Resource.Error(response.reason?.takeIf { it.isNotBlank() } ?: response.errorMessage))
                    }
                }

                override suspend fun onError(error: Throwable) {
                    if (continuation.isActive) {
                        continuation.resume(Resource.Error(error.message))
                    }
                }
            })
        }
}
