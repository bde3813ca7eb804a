/*
 * Routes any click to OtpInputView.onButtonClicked, whatever view was clicked.
 */
package com.velvinor.partner.profile_ui

import android.view.View

class OtpInputViewButtonClickListener(private val view: OtpInputView) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.onButtonClicked()
    }
}
