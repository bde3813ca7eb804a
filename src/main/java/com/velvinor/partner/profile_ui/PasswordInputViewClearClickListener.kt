/*
 * Clears the PasswordInputView's passwordInput text on any click of the attached view.
 */
package com.velvinor.partner.profile_ui

import android.view.View

class PasswordInputViewClearClickListener(
    private val view: PasswordInputView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.binding.passwordInput.setText("")
    }
}
