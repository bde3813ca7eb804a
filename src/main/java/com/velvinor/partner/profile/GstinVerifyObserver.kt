/*
 * Reacts to the result of a GSTIN verification request during a profile save. On success it copies
 * the returned shop name into the form and continues the save. On failure it marks the GSTIN field
 * as invalid or taken.
 */
package com.velvinor.partner.profile

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class GstinVerifyObserver(
    private val fragment: EditProfileFragment,
    private val onVerified: () -> Unit
) : Observer<Resource<String>> {

    override fun onChanged(resource: Resource<String>) {
        when (resource) {
            is Success -> {
                val name = resource.data
                // A blank name leaves the existing shop name in place, but the save still
                // continues.
                if (name.isNotBlank()) {
                    fragment.binding.shopName.setText(name)
                }
                onVerified()
            }
            is Loading -> {
                fragment.showLoading()
            }
            is Failure -> {
                // The GSTIN field gets focus so the user can correct it straight away.
                fragment.hideLoading()
                fragment.binding.gstin.error = fragment.getString(R.string.profile_edit_error_gstin_invalid_or_taken)
                fragment.binding.gstin.requestFocus()
            }
        }
    }
}
