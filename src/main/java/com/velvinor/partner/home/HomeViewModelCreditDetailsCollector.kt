/*
 * Acts on Success resources only, marking the user as having credit in analytics and posting the
 * data to the view model's credit details LiveData; other resources are dropped.
 */
package com.velvinor.partner.home

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelCreditDetailsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        if (value is Success) {
            viewModel.analyticsService.hasVelvinorCredit(true)
            @Suppress("UNCHECKED_CAST")
            (viewModel._creditDetails as MutableLiveData<Any?>).postValue(value.data)
        }
    }
}
