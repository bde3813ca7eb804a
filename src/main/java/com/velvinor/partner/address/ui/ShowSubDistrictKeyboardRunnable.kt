/*
 * When run, calls the showKeyboard helper on the sub-district field of the address input view.
 */
package com.velvinor.partner.address.ui

import com.velvinor.lib_ui.utils.showKeyboard

class ShowSubDistrictKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.subDistrict.showKeyboard()
    }
}
