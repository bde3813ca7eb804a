/*
 * Observes a GSTIN verification LiveData until it settles. Loading is ignored; Success or Failure
 * detaches this observer from the LiveData passed in, and only Success then calls onGstinVerified.
 * The LiveData given must be the one being observed, or the removal has no effect.
 */
package com.velvinor.partner.boarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GstinAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class VerifyGstinObserver(
    private val verifyGstin: LiveData<Resource<GstinAddress>>,
    private val onGstinVerified: () -> Unit
) : Observer<Resource<GstinAddress>> {
    override fun onChanged(gstinResource: Resource<GstinAddress>?) {
        when (gstinResource) {
            is Loading -> {
                // Nothing to do while loading
            }
            is Success -> {
                verifyGstin.removeObserver(this)
                onGstinVerified.invoke()
            }
            is Failure -> {
                verifyGstin.removeObserver(this)
            }
            else -> {}
        }
    }
}
