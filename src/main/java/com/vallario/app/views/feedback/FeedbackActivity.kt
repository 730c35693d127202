/*
 * Shows the NPS survey only after reCAPTCHA passes, with each fetch and submit made through an
 * authenticated token. The answers live in the view model as a map from question to text; the
 * adapter's text and star callbacks copy that map, change it and set it back. Every answers
 * emission recomputes whether Submit is enabled.
 */
package com.vallario.app.views.feedback

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.BaseActivity2
import app.contentcards.ViewModelFactory
import app.dornevo.feedback.NpsQuestionAdapter
import app.state.RedeemState
import com.vallario.app.App
import com.vallario.app.R
import com.vallario.app.databinding.ActivityFeedbackBinding
import com.vallario.app.viewModels.feedback.FeedbackViewModel
import com.vallario.core.model.npssurveys.NPSQuestion
import dornevo.NpsSurveysRepository
import javax.inject.Inject

/**
 * The feedback (NPS) survey: fetches the survey, shows one row per question and sends the
 * answers. Submit is enabled once there is an answer and every star-rating question has one.
 */
class FeedbackActivity : BaseActivity2(), NpsQuestionAdapter.Listener {

    /**
     * The lazy view model reads this when first used, so injection must have happened before then.
     */
    @Inject
    lateinit var npsSurveysRepository: NpsSurveysRepository

    /**
     * Guards inject so that repeated calls inject the fields only once.
     */
    private var injected = false

    private lateinit var binding: ActivityFeedbackBinding

    private lateinit var questionAdapter: NpsQuestionAdapter

    /**
     * Built once by the factory and kept by ViewModelProvider across configuration changes.
     */
    private val viewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory {
            FeedbackViewModel(App.instance, appConfig, npsSurveysRepository)
        }).get(FeedbackViewModel::class.java)
    }

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as FeedbackActivityInjector).injectFeedbackActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        questionAdapter = NpsQuestionAdapter(this, viewModel)
        binding.questionsList.layoutManager = LinearLayoutManager(this)
        binding.questionsList.adapter = questionAdapter
        binding.submitButton.setOnClickListener { submitSurvey() }
        viewModel.answers.observe(this) { updateSubmitButton() }

        // The survey is fetched only after reCAPTCHA succeeds; a failure shows the unavailable
        // dialog, which closes the screen.
        initReCaptcha(onSuccess = { fetchSurvey() }, onFailure = { showUnavailable() })
    }

    private fun fetchSurvey() {
        // Without a token the unavailable dialog is shown and the screen closes.
        performAuthenticated2(null, { token ->
            viewModel.fetchSurvey(token).observe(this) { state ->
                when (state) {
                    is RedeemState.Loading -> showLoading(true)
                    is RedeemState.Success -> {
                        showLoading(false)
                        // Null questions give an empty list.
                        questionAdapter.submitList(state.data.questions.orEmpty())
                        updateSubmitButton()
                    }
                    is RedeemState.Error -> {
                        showLoading(false)
                        // A failed fetch closes the screen when the dialog is dismissed.
                        showAlertDialog(getString(R.string.nps_error_title), state.message) { finish() }
                    }
                }
            }
        }, { showUnavailable() })
    }

    private fun submitSurvey() {
        hideKeyboard()
        performAuthenticated2(null, { token ->
            viewModel.submitSurvey(token).observe(this) { state ->
                when (state) {
                    is RedeemState.Loading -> showLoading(true)
                    is RedeemState.Success -> {
                        showLoading(false)
                        showAlertDialog(getString(R.string.nps_thank_you), null) { finish() }
                    }
                    is RedeemState.Error -> {
                        showLoading(false)
                        // A failed submit leaves the screen open, so the answers can be sent
                        // again.
                        showAlertDialog(getString(R.string.nps_error_title), state.message)
                    }
                }
            }
        }, { showUnavailable() })
    }

    private fun showUnavailable() {
        showAlertDialog(getString(R.string.nps_error_title), getString(R.string.nps_unavailable)) { finish() }
    }

    private fun updateSubmitButton() {
        val answers = viewModel.answers.value.orEmpty()
        // For example, with answers {q1: "4"} and star questions q1 and q2, Submit stays disabled
        // until q2 has an answer.
        binding.submitButton.isEnabled = answers.isNotEmpty() &&
            viewModel.starRatingQuestions.all { answers.containsKey(it) }
    }

    /** A blank text removes the question's answer. */
    override fun onAnswerTextChanged(question: NPSQuestion, answerIndex: Int, answer: String) {
        // The answers are copied into a new map and set, rather than changed in place.
        val answers = HashMap(viewModel.answers.value.orEmpty())
        if (answer.isBlank()) answers.remove(question) else answers[question] = answer
        viewModel.setAnswers(answers)
    }

    /** Stores the star count and rebinds the row so its stars show the new answer. */
    override fun onStarSelected(
        question: NPSQuestion,
        answerIndex: Int,
        starAnswer: Int,
        holder: NpsQuestionAdapter.StarViewHolder
    ) {
        val answers = HashMap(viewModel.answers.value.orEmpty())
        answers[question] = starAnswer.toString()
        viewModel.setAnswers(answers)
        questionAdapter.notifyItemChanged(answerIndex)
    }
}
