/*
 * Drives GstinFragment's UI from the Resource of a GSTIN lookup, and ignores null. Loading
 * disables and hides the next button, shows the button progress and disables the rest of the UI.
 * Failure restores all of that, then shows an invalid-or-taken error on the GSTIN field and
 * focuses it. Success fills the firm name field with the name of the returned address.
 */
package com.velvinor.partner.boarding

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.GstinAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class GstinFragmentResourceObserver(private val fragment: GstinFragment) :
    Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        if (resource == null) return
        when (resource) {
            is Failure -> {
                fragment.binding.nextButton.isEnabled = true
                fragment.binding.nextButton.visibility = View.VISIBLE
                fragment.binding.buttonProgress.visibility = View.GONE
                fragment.enableUi(true)
                fragment.binding.gstinLayout.error =
                    fragment.getString(R.string.profile_edit_error_gstin_invalid_or_taken)
                fragment.binding.gstinLayout.requestFocus()
            }
            is Loading<*> -> {
                fragment.binding.nextButton.isEnabled = false
                fragment.binding.nextButton.visibility = View.INVISIBLE
                fragment.binding.buttonProgress.visibility = View.VISIBLE
                fragment.enableUi(false)
            }
            is Success<*> -> {
                // The cast assumes a Success from this source always carries a GstinAddress.
                val gstinAddress = resource.data as GstinAddress
                fragment.binding.firmName.setText(gstinAddress.name)
            }
        }
    }
}
