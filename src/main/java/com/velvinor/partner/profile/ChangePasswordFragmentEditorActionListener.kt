/*
 * Consumes the keyboard's Done action by hiding the keyboard and moving focus to the OTP input's
 * request button.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.hideKeyboard
import android.view.View
import com.ocd.salesbee.R

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ChangePasswordFragmentEditorActionListener(private val fragment: ChangePasswordFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, id: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false for any other action id leaves that action to the default editor
        // handling.
        return if (id == EditorInfo.IME_ACTION_DONE) {
            fragment.binding.rootView.hideKeyboard()
            fragment.binding.otpInput.findViewById<View>(R.id.requestOtpButton).requestFocus()
            true
        } else {
            false
        }
    }
}
