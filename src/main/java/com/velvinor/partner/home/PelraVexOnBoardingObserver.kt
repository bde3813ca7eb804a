package com.velvinor.partner.home


import androidx.lifecycle.Observer

import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class PelraVexOnBoardingObserver(private val fragment: HomeFragment) : Observer<Resource<PelraVexDetails>?> {

    override fun onChanged(pelraVexRequest: Resource<PelraVexDetails>?) {
        // Loading, error and null values are ignored; only a successful token starts onboarding.
        if (pelraVexRequest is Success) {
            fragment.pelraVexOnBoardingFlow.launch(pelraVexRequest.data)
        }

    }

}
