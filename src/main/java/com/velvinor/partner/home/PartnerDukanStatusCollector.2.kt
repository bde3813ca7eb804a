/*
 * Forwards each partner dukan status Resource into HomeViewModel's LiveData. postValue accepts
 * calls off the main thread.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class PartnerDukanStatusCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Resource<PartnerDukanStatus>> {
    override suspend fun emit(value: Resource<PartnerDukanStatus>) {
        // If several values post before the main thread runs, observers receive only the last one.
        viewModel._partnerDukanStatusLiveData.postValue(value)
    }
}
