/*
 * Loads a survey from the survey repository, keeps the last successfully loaded one in `survey`,
 * holds the user's answers keyed by question, and submits them. The submit payload takes its id
 * and name from `survey`. If `fetchSurvey` has not yet emitted a success, the payload carries the
 * default null id and empty name.
 */
package com.vallario.app.viewModels.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.vallario.core.model.npssurveys.NPSAnswer
import com.vallario.core.model.npssurveys.NPSQuestion
import com.vallario.core.model.npssurveys.DorneVo
import com.vallario.core.model.npssurveys.DorneVoSubmitData
import com.vallario.core.model.npssurveys.ResponseType
import app.state.RedeemState as Resource
import app.repository.ConfigRepository
import dornevo.NpsSurveysRepository
import com.vallario.app.App as JdApplication

class FeedbackViewModel(
    private val application: JdApplication,
    private val configRepository: ConfigRepository,
    private val npsSurveysRepository: NpsSurveysRepository,
) : ViewModel() {
    /**
     * Exposed as read-only LiveData but backed by a MutableLiveData, so `setAnswers` can cast it
     * and replace the whole map.
     */
    val answers: LiveData<HashMap<NPSQuestion, String>> = MutableLiveData(hashMapOf())

    var survey: DorneVo = DorneVo(null, "", "")
        private set

    val starRatingQuestions: List<NPSQuestion>
        get() = survey.questions?.filter { it.responseType == ResponseType.STAR_RATING } ?: emptyList()

    val isRecaptchaEnabled: Boolean
        get() = configRepository.config.isRecaptchaEnabled

    fun setAnswers(answers: HashMap<NPSQuestion, String>) {
        (this.answers as MutableLiveData<HashMap<NPSQuestion, String>>).value = answers
    }

    fun fetchSurvey(recaptchaToken: String) = liveData {
        // Every result is forwarded unchanged. On success `survey` is stored before emitting, so
        // observers of that success can already read the new survey.
        npsSurveysRepository.getSurvey().collect { result ->
            when (result) {
                is Resource.Success -> { survey = result.data; emit(result) }
                else -> emit(result)
            }
        }
    }

    fun submitSurvey(recaptchaToken: String) = liveData {
        npsSurveysRepository.submitSurvey(buildSubmitData()).collect { emit(it) }
    }

    private fun buildSubmitData(): DorneVoSubmitData {
        // Each answer's label is the label of the choice whose value equals the selected string,
        // for example "5" matching a choice with value "5". It is null if no choice matches or the
        // question has no choices. A null map gives an empty answer list.
        val npsAnswers = answers.value?.map { (question, value) ->
            NPSAnswer(
                question = question.id,
                selection = value,
                label = question.choices?.find { it.value == value }?.label,
            )
        } ?: listOf()
        return DorneVoSubmitData(id = survey.id, name = survey.name, answers = npsAnswers)
    }
}
