/*
 * Exposes a dealer profile and on-demand Pelravex banner and token results as LiveData fed by
 * repository flows. Each load launches a viewModelScope coroutine that collects a flow and pushes
 * every emitted Resource into LiveData, so collection ends when the ViewModel is cleared.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.PelravexBannerStatus
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileDetailsViewModel(private val profileRepository: ProfileRepository) :
    ViewModel() {

    private var loadProfileJob: Job? = null
    private var loadPelravexStatusJob: Job? = null
    private var loadPelraVexToken: Job? = null

    val _profile = MutableLiveData<Resource<DealerProfile>>()

    init {
        loadProfile()
    }

    fun loadProfile() {
        // Cancelling the previous collector stops two flows from writing into _profile at once
        // when loadProfile is called again.
        loadProfileJob?.cancel()
        loadProfileJob = viewModelScope.launch {
            profileRepository.getProfile().collect {
                _profile.value = it
            }
        }
    }

    fun getPelraVexBannerStatus(): LiveData<Resource<PelravexBannerStatus>> {
        // Each call builds a new LiveData with its own collector, so observers must use the
        // instance returned here.
        val status = MutableLiveData<Resource<PelravexBannerStatus>>()
        loadPelravexStatusJob = viewModelScope.launch {
            profileRepository.getPelraVexBannerStatus().collect {
                // postValue hands the value to the main thread, and if several arrive before it
                // runs, only the latest is delivered.
                status.postValue(it)
            }
        }
        return status
    }

    fun getPelraVexToken(): LiveData<Resource<PelraVexDetails>> {
        val pelraVexDetails = MutableLiveData<Resource<PelraVexDetails>>()
        loadPelraVexToken = viewModelScope.launch {
            profileRepository.getPelravexToken().collect {
                pelraVexDetails.postValue(it)
            }
        }
        return pelraVexDetails
    }
}
