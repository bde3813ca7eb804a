/*
 * Forwards each focus change to the PasswordInputView's onInputFocusChanged callback, doing
 * nothing while it is null.
 */
package com.velvinor.partner.profile_ui

import android.view.View

class PasswordInputViewFocusChangeListener(
    private val view: PasswordInputView
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        view.onInputFocusChanged?.invoke(hasFocus)
    }
}
