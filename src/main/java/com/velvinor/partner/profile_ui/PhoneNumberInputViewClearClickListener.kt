/*
 * Clears the PhoneNumberInputView's phoneNumber text on any click of the attached view.
 */
package com.velvinor.partner.profile_ui

import android.view.View

class PhoneNumberInputViewClearClickListener(
    private val view: PhoneNumberInputView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.binding.phoneNumber.setText("")
    }
}
