/*
 * Relays each PelraVex token resource unchanged into the given LiveData with postValue, so
 * emissions from a background coroutine reach observers on the main thread.
 */
package com.velvinor.partner.home

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelPelraVexTokenCollector(
    private val pelraVexDetails: MutableLiveData<Resource<PelraVexDetails>>
) : FlowCollector<Resource<PelraVexDetails>> {

    override suspend fun emit(value: Resource<PelraVexDetails>) {
        pelraVexDetails.postValue(value)
    }
}
