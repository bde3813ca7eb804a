/*
 * Posts each collected value to a LiveData result.
 */
package com.velvinor.partner.home

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FlashSaleResultCollector<T>(
    private val result: MutableLiveData<Resource<Unit>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // postValue hands the value to the main thread. Values posted before it runs collapse to
        // the last one.
        result.postValue(value as Resource<Unit>)
    }
}
