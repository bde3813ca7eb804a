package com.velvinor.partner.inappreview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.InAppReviewRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InAppReviewFeedbackViewModel(
    val inAppReviewRepository: InAppReviewRepository
) : ViewModel() {

    /**
     * Must be assigned before getUserId runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSettings: AppSettings
    var appRatingId: Int? = null
    private var inAppReviewRating = ""
    private var sendFeedbackJob: Job? = null
    var inAppReviewRatingFeedbackDesc = ""

    /**
     * Suspends until businessId emits its first value, then stops collecting.
     */
    suspend fun getUserId(): Int = appSettings.businessId.first()

    fun setInAppRating(rating: String) {
        inAppReviewRating = rating
    }

    fun sendFeedback(inAppReviewRatingDescLiveData: MutableLiveData<Resource<Int>>) {
        // Each call replaces the stored job without cancelling the previous one. With appRatingId
        // null nothing is sent and the LiveData is never updated.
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
        viewModelScope.launch {
            inAppReviewRepository.addInAppRating(inAppReviewRating)
                .collect(RatingResourceCollector(inAppReviewRatingLiveData))
        }
    }

}
