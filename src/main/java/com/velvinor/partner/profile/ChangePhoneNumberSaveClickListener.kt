/*
 * Handles the save button. It hides the keyboard, then either refuses the change for the internal
 * test number in the internal flavor or sends the typed number and code to the view model.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.hideKeyboard

import com.velvinor.lib_ui.utils.showToast
import com.velvinor.partner.boarding.debug.TestBoardingValue

import android.text.Html
import android.view.View

class ChangePhoneNumberSaveClickListener(
    private val fragment: ChangePhoneNumberFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding.rootView.hideKeyboard()
        // The internal test account's number may not be changed in the internal flavor
        if (TestBoardingValue.isInternalFlavor && "5550100000" == fragment.currentNumber) {
            fragment.showToast(Html.fromHtml("<b>Changing internal test phone number is forbidden.</b>"))
        } else {
            // Sends the field's current text and the code as typed without checking its length.
            // The observers enable this button only when the code has 4 digits.
            fragment.viewModel.changePhoneNumber(
                phoneNumber = fragment.binding.phoneNumberLayout.phoneNumber,
                otp = fragment.binding.otpInput.otpCode,
            )
        }
    }
}
