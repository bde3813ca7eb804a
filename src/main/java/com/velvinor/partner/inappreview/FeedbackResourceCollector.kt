/*
 * Forwards each Resource from a feedback-send flow into the given LiveData; postValue lets
 * collection run off the main thread.
 */
package com.velvinor.partner.inappreview

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class  FeedbackResourceCollector(
    private val inAppReviewRatingDescLiveData: MutableLiveData<Resource<Int>>
) : FlowCollector<Resource<Int>> {
    override suspend fun emit(value: Resource<Int>) {
        inAppReviewRatingDescLiveData.postValue(value)
    }

}
