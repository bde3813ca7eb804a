/*
 * Reacts to the PelraVex token request started from the credit button. Loading shows the loading
 * state. Success restores the content and launches the onboarding flow. Every other value restores
 * the content and shows a short retry toast.
 */
package com.velvinor.partner.profile

import android.widget.Toast
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PelraVexDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class OnBoardingResultObserver(
    private val fragment: ProfileDetailsFragment
) : Observer<Resource<*>?> {
    override fun onChanged(value: Resource<*>?) {
        when (value) {
            is Success<*> -> {
                fragment.showContent()
                // Success data must be a PelraVexDetails, passed on as the launch input.
                fragment.onBoardingFlow
                    .launch(value.data as PelraVexDetails)
            }
            is Loading -> fragment.showLoading()
            else -> {
                // Both Failure and a null value land here, so a missing value is treated like an
                // error.
                fragment.showContent()
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.error_on_action_retry),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

}
