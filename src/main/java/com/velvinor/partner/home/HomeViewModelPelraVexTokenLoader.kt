package com.velvinor.partner.home

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Resource

internal class HomeViewModelPelraVexTokenLoader(
    private val viewModel: HomeViewModel,
    private val pelraVexDetails: MutableLiveData<Resource<PelraVexDetails>>,
) {

    /**
     * Forwards every token resource, including Loading and Failure, into pelraVexDetails until the
     * flow completes.
     */
    suspend fun run() {
        viewModel.profileRepository.getPelravexToken().collect(HomeViewModelPelraVexTokenCollector(pelraVexDetails))
    }

}
