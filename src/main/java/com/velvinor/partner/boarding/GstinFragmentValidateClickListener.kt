/*
 * Validates GstinFragment's firm name and optional GSTIN on click. Each field's error is set or
 * cleared on its own. If both fields fail, the GSTIN focus action wins because it is assigned
 * last. When both pass, the click stores the firm name and disables the UI. It then calls
 * fragment.onGstinVerified on the first Success from _gstinAddress, or calls it at once when no
 * GSTIN was entered.
 */
package com.velvinor.partner.boarding

import com.velvinor.partner.domain.GstinAddress
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.profile_ui.util.GSTINValidation
import kotlinx.coroutines.launch

class GstinFragmentValidateClickListener(val fragment: GstinFragment) : View.OnClickListener {

    /**
     * Holds the observer from the previous click so a repeated click can detach it first, which
     * keeps onGstinVerified from firing twice.
     */
    private var verifiedObserver: Observer<Resource<GstinAddress>?>? = null

    override fun onClick(v: View?) {
        // A non-null value means a check failed; it holds the focus action for the failing field.
        var validationFailed: (() -> Unit)? = null

        // Validate firm name
        if (fragment.firmNameInput.length < 3) {
            fragment.binding.firmNameLayout.error =
                fragment.getString(R.string.profile_edit_error_firm_name_length)
            validationFailed = { fragment.binding.firmName.requestFocus() }
        } else {
            fragment.binding.firmNameLayout.error = null
        }

        // Validate gstin
        if (!fragment.gstinInput.isBlank()) {
            if (!GSTINValidation.isValidNumber(fragment.gstinInput)) {
                fragment.binding.gstinLayout.error =
                    fragment.getString(R.string.profile_edit_error_gstin)
                // Focus comes first, and the keyboard request is posted so it runs afterwards.
                validationFailed = {
                    fragment.binding.gstin.requestFocus()
                    fragment.binding.gstin.post(GstinFragmentShowKeyboardRunnable(fragment))
                }
            } else {
                fragment.binding.gstinLayout.error = null
            }
        } else {
            // A blank GSTIN is allowed, and any earlier error is cleared.
            fragment.binding.gstinLayout.error = null
        }

        // Validation failed, cancel:
        validationFailed?.invoke()

        // Start verification:
        if (validationFailed == null) {
            fragment.enableUi(false)
            fragment.boardingViewModel.companyName = fragment.firmNameInput
            val gstin = fragment.gstinInput
            val onVerified: () -> Unit = fragment::onGstinVerified
            if (!gstin.isBlank()) {
                val viewModel = fragment.boardingViewModel
                verifiedObserver?.let { viewModel._gstinAddress.removeObserver(it) }
                viewModel.sentGstin = gstin
                if (viewModel.verifiedGstin != gstin) {
                    // Number differs from the last verified one, verify it again
                    viewModel.verifiedGstin = null
                    // Clearing the value first stops the observer below from receiving a stale
                    // Success for the old number.
                    viewModel._gstinAddress.value = null
                    viewModel.verifyGstin(gstin)
                } else {
                    // Re-emit the address of the already verified number
                    viewModel._gstinAddress.value = viewModel._gstinAddress.value
                }
                val gstinAddress = viewModel._gstinAddress
                // LiveData sends the current value to a new active observer, so a re-emitted
                // Success for an already verified number calls onVerified immediately.
                gstinAddress.observe(fragment.viewLifecycleOwner, object : Observer<Resource<GstinAddress>?> {
                    override fun onChanged(resource: Resource<GstinAddress>?) {
                        if (resource is Success) {
                            // Detaches after the first Success so later emissions do not call
                            // onVerified again.
                            gstinAddress.removeObserver(this)
                            onVerified()
                        }
                    }
                }.also { verifiedObserver = it })
            } else {
                // With no GSTIN, all GSTIN state is cleared before continuing, so nothing stale is
                // reused.
                val viewModel = fragment.boardingViewModel
                viewModel._gstinAddress.value = null
                viewModel.sentGstin = null
                viewModel.verifiedGstin = null
                onVerified()
            }
        }
    }
}
