/*
 * Holds the terms-and-conditions state. Construction launches a collection of the repository's
 * terms flow in viewModelScope, and each Resource it emits is pushed into a LiveData that the
 * dialog observes. A reload cancels the running collection before starting a new one, so at most
 * one collection updates the state.
 */
package com.velvinor.partner.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.LegalInformation
import com.velvinor.partner.domain.LegalRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    private val legalRepository: LegalRepository
) : ViewModel() {

    /**
     * Only this class writes the state, and it is exposed as read-only LiveData.
     */
    private val _termsAndConditions = MutableLiveData<Resource<LegalInformation>>()
    val termsAndConditions: LiveData<Resource<LegalInformation>> get() = _termsAndConditions

    private var loadTermsAndConditionsJob: Job? = null

    init {
        // The load starts as soon as the ViewModel exists, so the first observer may already
        // receive a value.
        loadTermsAndConditions()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun loadTermsAndConditions() {
        // Without this cancel, repeated calls would leave several collections racing to set the
        // same LiveData.
        loadTermsAndConditionsJob?.cancel()
        loadTermsAndConditionsJob = viewModelScope.launch {
            legalRepository.getTermsAndConditions(false).collect { result ->
                _termsAndConditions.value = result
            }
        }

    }
}
