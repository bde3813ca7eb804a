/*
 * When run, calls the hideKeyboard helper on the address input view.
 */
package com.velvinor.partner.address.ui

import com.velvinor.lib_ui.utils.hideKeyboard

class HideKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.hideKeyboard()
    }
}
