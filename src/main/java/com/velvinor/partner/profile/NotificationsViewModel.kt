/*
 * Exposes the dealer profile and lets the notification toggles edit it, using LiveData fed by
 * repository flows. At construction it starts a collection that copies every profile emission into
 * _profile. Each toggle builds a fresh LiveData, launches an edit, and passes each result through
 * a collector to a callback that writes into that LiveData. The collector stops the edit once a
 * non-loading result has been delivered.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.DealerProfileUpdate
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NotificationsViewModel(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Filled only by the collection started in init, so it always holds the latest profile state,
     * not the result of an edit.
     */
    val _profile = MutableLiveData<Resource<DealerProfile>>()

    private var loadProfileJob: Job? = null

    init {
        loadProfileJob?.cancel()
        // Runs until viewModelScope is cancelled when the ViewModel is cleared, and each emission
        // replaces the previous value.
        loadProfileJob = viewModelScope.launch {
            profileRepository.getProfile().collect {
                _profile.value = it
            }
        }
    }

    fun setSmsNotificationsActive(enable: Boolean): LiveData<Resource<DealerProfile>> {
        // Each call gets its own LiveData, so a caller sees only the results of its own edit.
        val liveData = MutableLiveData<Resource<DealerProfile>>()
        editProfile(
            DealerProfileUpdate(canReceiveSms = enable),
            SetSmsNotificationsActiveCallback(liveData)
        )
        return liveData
    }

    fun setMobileNotificationsActive(enable: Boolean): LiveData<Resource<DealerProfile>> {
        val liveData = MutableLiveData<Resource<DealerProfile>>()
        editProfile(
            DealerProfileUpdate(canReceivePush = enable),
            SetMobileNotificationsActiveCallback(liveData)
        )
        return liveData
    }

    // Collects the edit result until a non-loading state arrives, then stops the collecting coroutine.
    private fun editProfile(
        newUpdate: DealerProfileUpdate,
        onUpdate: (Resource<DealerProfile>) -> Unit
    ) {
        viewModelScope.launch {
            // Here this is the launched coroutine's own scope, so cancelling it ends only this
            // edit and leaves viewModelScope and the profile collection running.
            profileRepository.editProfile(newUpdate).collect(EditProfileCollector(onUpdate, this))
        }
    }

    private class EditProfileCollector(
        private val onUpdate: (Resource<DealerProfile>) -> Unit,
        private val scope: CoroutineScope
    ) : FlowCollector<Resource<DealerProfile>> {

        override suspend fun emit(value: Resource<DealerProfile>) {
            onUpdate(value)
            // Loading values are forwarded but keep collecting; the first other state is delivered
            // first, then cancellation stops collect.
            if (value !is Loading) {
                scope.cancel()
            }
        }
    }

    private class SetSmsNotificationsActiveCallback(
        private val liveData: MutableLiveData<Resource<DealerProfile>>
    ) : (Resource<DealerProfile>) -> Unit {

        override fun invoke(resource: Resource<DealerProfile>) {
            // A direct value assignment, which LiveData permits only on the main thread, where
            // viewModelScope launches by default.
            liveData.value = resource
        }
    }

    private class SetMobileNotificationsActiveCallback(
        private val liveData: MutableLiveData<Resource<DealerProfile>>
    ) : (Resource<DealerProfile>) -> Unit {

        override fun invoke(resource: Resource<DealerProfile>) {
            liveData.value = resource
        }
    }
}
