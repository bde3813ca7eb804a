/*
 * Forwards each rating-send Resource into the given LiveData via postValue, which keeps only the
 * latest value if several arrive before dispatch.
 */
package com.velvinor.partner.inappreview

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class RatingResourceCollector(
    private val inAppReviewRatingLiveData: MutableLiveData<Resource<Int>>
) : FlowCollector<Resource<Int>> {

    override suspend fun emit(value: Resource<Int>) {
        inAppReviewRatingLiveData.postValue(value)
    }
}
