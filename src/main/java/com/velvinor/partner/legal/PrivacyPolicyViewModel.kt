/*
 * Holds the privacy-policy state for the UI. Construction starts collecting the repository's
 * privacy-policy flow in viewModelScope, and each emitted Resource is republished through a
 * read-only LiveData. Observers see every state in emission order, and collection stops when the
 * ViewModel is cleared or a reload replaces it.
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

class PrivacyPolicyViewModel(
    private val legalRepository: LegalRepository
) : ViewModel() {

    /**
     * Only this class writes the state, and the public property exposes it as read-only LiveData.
     */
    private val _privacyPolicy = MutableLiveData<Resource<LegalInformation>>()
    val privacyPolicy: LiveData<Resource<LegalInformation>> get() = _privacyPolicy

    /**
     * Tracks the running collection so that a reload can stop it.
     */
    private var loadPrivacyPolicyJob: Job? = null

    init {
        loadPrivacyPolicy()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun loadPrivacyPolicy() {
        // Cancelling first means only one collection writes to the LiveData, so a late emission
        // from an older load cannot overwrite a newer one.
        loadPrivacyPolicyJob?.cancel()
        // Assigning value needs the main thread, which viewModelScope's default Main dispatcher
        // gives the collect block.
        loadPrivacyPolicyJob = viewModelScope.launch {
            legalRepository.getPrivacyPolicy(false).collect { resource ->
                _privacyPolicy.value = resource
            }
        }
    }
}
