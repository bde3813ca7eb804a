package com.velvinor.partner.address.ui

import com.moengage.richnotification.R

class ShowPinCodeKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    /**
     * Shows the soft keyboard for the pin code field when run.
     */
    override fun run() {
        R.layout.`showKeyboard$default`(addressInputView.binding.pinCode, false, 1)
    }
}
