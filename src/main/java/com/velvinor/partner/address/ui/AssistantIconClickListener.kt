/*
 * Runs the assistant callback with the current pin code only when a callback is set, the pin code
 * is valid and it differs from lastAssistedPinCode.
 */
package com.velvinor.partner.address.ui

import android.view.View
import androidx.core.view.isVisible

class AssistantIconClickListener(
    private val addressInputView: AddressInputView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (addressInputView.onAssistantIconClicked != null &&
            (addressInputView.isPinCodeValid() && addressInputView.getPinCode().let {
                it == null || it != addressInputView.lastAssistedPinCode
            })
        ) {
            addressInputView.onAssistantIconClicked?.invoke(addressInputView.getPinCode()!!)
            // Recording the pin code and disabling the icon means that a second click with an
            // unchanged pin code does nothing until the pin code changes.
            addressInputView.lastAssistedPinCode = addressInputView.getPinCode()!!
            addressInputView.binding.assistTooltip.isVisible = false
            addressInputView.enabledAssistantIcon(false)
        }
    }
}
