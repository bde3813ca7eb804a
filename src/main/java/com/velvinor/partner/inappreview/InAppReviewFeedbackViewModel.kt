/*
 * Keeps the rating text and the feedback text that the screen sets. It sends each one through the
 * repository inside viewModelScope. Every Resource the repository flow emits goes into a LiveData
 * the caller supplies, through the two collector classes. Call setInAppRating before sendRating.
 * Feedback is sent only when appRatingId holds a stored rating's ID.
 */
package com.velvinor.partner.inappreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.InAppReviewRepository
import com.velvinor.partner.domain.Resource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InAppReviewFeedbackViewModel @Inject constructor(
    val inAppReviewRepository: InAppReviewRepository,
    val appSettings: AppSettings
) : ViewModel() {

    /**
     * Stays null until it is assigned from outside; while it is null, sendFeedback finishes
     * without posting anything.
     */
    var appRatingId: Int? = null
    var inAppReviewRating = ""
        private set
    /**
     * Holds only the job from the latest sendFeedback call.
     */
    var sendFeedbackJob: Job? = null
    var inAppReviewRatingFeedbackDesc = ""

    /**
     * Suspends until the business-ID flow emits its first non-null value.
     */
    suspend fun getUserId(): Int = appSettings.getBusinessId().filterNotNull().first()

    fun setInAppRating(rating: String) {
        inAppReviewRating = rating
    }

    fun sendFeedback(inAppReviewRatingDescLiveData: MutableLiveData<Resource<Int>>) {
        sendFeedbackJob = viewModelScope.launch {
            // Feedback can only be attached to a rating that was already stored
            appRatingId?.let { ratingId ->
                inAppReviewRepository
                    .addInAppRatingFeedback(ratingId, inAppReviewRatingFeedbackDesc)
                    .collect(FeedbackResourceCollector(inAppReviewRatingDescLiveData))
            }
        }
    }

    fun sendRating(
        inAppReviewRatingLiveData: MutableLiveData<Resource<Int>>
    ) {
        // Unlike feedback, the rating is sent with no guard, even when it is empty, and this job
        // is not kept.
        viewModelScope.launch {
            inAppReviewRepository.addInAppRating(inAppReviewRating)
                .collect(RatingResourceCollector(inAppReviewRatingLiveData))
        }
    }

    /** Failure type of the last feedback send that failed, for the error layout to show. */
    var feedbackFailureType: FailureType? = null
        private set

    /** Sends the feedback text; emits true once it is stored, false when it failed. */
    fun sendFeedback(): LiveData<Boolean> {
        val resource = MutableLiveData<Resource<Int>>()
        val result = MediatorLiveData<Boolean>()
        // The source is observed only while the returned LiveData has an active observer.
        result.addSource(resource) {
            // Recorded before the false result is set, so an observer reacting to false can
            // already read it.
            if (it is Failure) feedbackFailureType = it.failureType
            if (it !is Loading) result.value = it is Success
        }
        sendFeedback(resource)
        return result
    }
}
