/*
 * Forwards each state emitted by the feedback request into a LiveData with postValue, so emissions
 * from any thread reach observers.
 */
package com.velvinor.partner.orderRating

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

class RatingFeedbackViewModelFeedbackCollector(
    private val orderFeedbackLiveData: MutableLiveData<Resource<Boolean?>>
) : FlowCollector<Resource<Boolean?>> {
    override suspend fun emit(value: Resource<Boolean?>) {
        orderFeedbackLiveData.postValue(value)
    }
}
