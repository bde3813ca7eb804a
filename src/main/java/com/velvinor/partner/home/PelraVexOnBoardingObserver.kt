package com.velvinor.partner.home

import android.content.Intent

import androidx.lifecycle.Observer

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class PelraVexOnBoardingObserver(private val fragment: HomeFragment) : Observer<Resource<Intent>?> {

    override fun onChanged(pelraVexRequest: Resource<Intent>?) {
        // Loading, error and null values are ignored; only a successful intent starts onboarding.
        if (pelraVexRequest is Success) {
            fragment.pelraVexOnBoardingFlow.launch(pelraVexRequest.data)
        }

    }

}
