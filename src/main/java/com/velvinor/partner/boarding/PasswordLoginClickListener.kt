/*
 * Handles the submit tap on the password screen. It clears any shown error, starts a password
 * login into a fresh LiveData, and observes that LiveData for the lifetime of the view.
 * PasswordLoginObserver reports the outcome to PasswordResultCallback.
 */
package com.velvinor.partner.boarding

import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.DealerProfile
import androidx.lifecycle.MutableLiveData
import android.view.View

class PasswordLoginClickListener(
    private val fragment: PasswordFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            binding.password.hideError()
            val onLoginDone = PasswordResultCallback(fragment)
            val result = MutableLiveData<Resource<DealerProfile>>()
            boardingViewModel.loginWithPassword(binding.password.text, result)
            result.observe(
                viewLifecycleOwner,
                PasswordLoginObserver(onLoginDone, this)
            )
        }
    }
}
