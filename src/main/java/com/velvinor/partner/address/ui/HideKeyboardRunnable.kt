package com.velvinor.partner.address.ui

import com.moengage.richnotification.R

/**
 * Hides the soft keyboard for the address input view when run.
 */
class HideKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        R.layout.hideKeyboard(addressInputView)
    }
}
