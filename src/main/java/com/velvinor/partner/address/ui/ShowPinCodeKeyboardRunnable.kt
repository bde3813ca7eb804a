/*
 * When run, calls the showKeyboard helper on the pin code field of the address input view.
 */
package com.velvinor.partner.address.ui

import com.velvinor.lib_ui.utils.showKeyboard

class ShowPinCodeKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.pinCode.showKeyboard()
    }
}
