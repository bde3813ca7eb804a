/*
 * When run, calls the showKeyboard helper on the address lane field of the address input view.
 */
package com.velvinor.partner.address.ui

import com.velvinor.lib_ui.utils.showKeyboard

class ShowAddressLaneKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.addressLane.showKeyboard()
    }
}
