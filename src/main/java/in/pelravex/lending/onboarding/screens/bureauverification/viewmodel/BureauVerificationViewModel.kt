/*
 * Loads the bureau's stage-1 questions and sends back the answers the form collected. Each answer
 * goes as a Payload of answer id, question id and answer text, inside one
 * SubmitBureauVerificationRequest.
 */
package `in`.pelravex.lending.onboarding.screens.bureauverification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import `in`.pelravex.lending.core.app.CoreApp
import `in`.pelravex.lending.core.models.Message
import `in`.pelravex.lending.hybrid.api.DataResult
import `in`.pelravex.lending.hybrid.utils.getResult
import `in`.pelravex.lending.onboarding.network.BureauQuestionsResponse
import `in`.pelravex.lending.onboarding.network.OnBoardingService
import `in`.pelravex.lending.onboarding.network.Payload
import `in`.pelravex.lending.onboarding.network.Question
import `in`.pelravex.lending.onboarding.network.SubmitBureauVerificationRequest

/**
 * The bureau's questions (a form built from them) and the answers sent back: a chosen option for
 * "radio" questions, the typed text (kept in the first option) for "input" ones.
 */
class BureauVerificationViewModel : ViewModel() {

    private val service = CoreApp.coreComponent.retrofit().create(OnBoardingService::class.java)

    /**
     * Kept on the view model so the fetched questions outlive configuration changes until they are
     * submitted; nothing in this class fills it.
     */
    var questions: List<Question> = emptyList()

    /**
     * The stage is fixed at 1, so this screen only ever asks for the PAN-matching questions.
     */
    fun fetchQuestions(): LiveData<DataResult<BureauQuestionsResponse>> =
        liveData { emit(service.getBureauQuestions(1).getResult()) }

    fun submitAnswers(questions: List<Question>): LiveData<DataResult<Message>> = liveData {
        // "input" questions send their first option, which holds the typed text; other questions
        // send the option whose answerID equals selectedID. A question with no options, or none
        // matching, gives null and is dropped. For example, three questions with one unanswered
        // send two payloads.
        val payload = questions.mapNotNull { question ->
            val option = if (question.type == "input") question.options.firstOrNull()
            else question.options.firstOrNull { it.answerID == question.selectedID }
            option?.let { Payload(it.answerID, question.questionID, it.answerText) }
        }
        emit(service.submitBureauAnswers(SubmitBureauVerificationRequest(payload)).getResult())
    }
}
