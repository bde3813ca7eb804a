/*
 * Starts loading the business policy as soon as the view model is created and republishes each
 * emitted Resource through read-only LiveData. Collection runs in viewModelScope and ends when the
 * view model is cleared.
 */
package com.velvinor.partner.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.LegalInformation
import com.velvinor.partner.domain.LegalRepository
import com.velvinor.partner.domain.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessPolicyViewModel @Inject constructor(
    private val legalRepository: LegalRepository
) : ViewModel() {
    private val _businessPolicy = MutableLiveData<Resource<LegalInformation>>()
    val businessPolicy: LiveData<Resource<LegalInformation>>
        get() = _businessPolicy
    private var loadBusinessPolicyJob: Job? = null

    init {
        loadBusinessPolicyJob?.cancel()
        loadBusinessPolicyJob = viewModelScope.launch {
            legalRepository.getBusinessPolicy(false).collect {
                // Setting value directly requires the main thread, which viewModelScope uses by
                // default.
                _businessPolicy.value = it
            }
        }
    }
}
