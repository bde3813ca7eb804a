/*
 * Runs password log-ins against the profile repository and puts every Resource the request emits
 * into _profile, Loading included, for its observers.
 */
package com.velvinor.partner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.DealerProfile
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AuthenticationActivityViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    val _profile = MutableLiveData<Resource<DealerProfile>>()
    private var loginJob: Job? = null

    /** A new request replaces one still running; the first result that is not Loading ends it. */
    fun requestLogIn(number: String, password: String) {
        // Cancelling the old job first keeps a slower earlier request from writing into _profile
        // after a newer one.
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            profileRepository.logInWithPassword(number, password).collect {
                _profile.value = it
                // This cancel acts on the launched coroutine's scope, so it stops the collection
                // and ends the job.
                if (it !is Loading) cancel()
            }
        }
    }
}
