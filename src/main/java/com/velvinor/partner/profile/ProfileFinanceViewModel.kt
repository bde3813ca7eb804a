/*
 * Fetches the current user's finance state into LiveData, starting as soon as the view model is
 * created. Both operations first read the user id once from AppSettings and then collect a
 * repository flow on viewModelScope. A reload cancels the previous collection. A credit-limit
 * request writes into a LiveData the caller owns.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.FinanceState
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.userId
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ProfileFinanceViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val appSettings: AppSettings
) : ViewModel() {

    val _financeState = MutableLiveData<Resource<FinanceState?>>()
    private var loadFinanceStateJob: Job? = null
    private var increaseCreditLimitJob: Job? = null

    init {
        loadFinanceState()
    }

    fun loadFinanceState() {
        // Cancelling first keeps a single collector, so a retry during a slow load cannot let an
        // older stream overwrite newer values.
        loadFinanceStateJob?.cancel()
        loadFinanceStateJob = viewModelScope.launch {
            // first() takes the id at this moment, and later changes to the user id are not
            // followed by this collection.
            val userId = appSettings.userId.first()
            profileRepository.getFinanceState(userId = userId).collect {
                _financeState.value = it
            }
        }
    }

    fun increaseCreditLimit(infoId: Int, liveData: MutableLiveData<Resource<Unit>>) {
        increaseCreditLimitJob = viewModelScope.launch {
            val userId = appSettings.userId.first()
            profileRepository.requestIncreasedCreditLimit(userId, infoId).collect {
                // The value is assigned before the check below, so a sequence of Loading then a
                // result shows both states to the caller.
                liveData.value = it
                // Stop collecting once the request has finished
                if (it !is Loading) cancel()
            }
        }
    }
}
