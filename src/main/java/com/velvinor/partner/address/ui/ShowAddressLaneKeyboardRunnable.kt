package com.velvinor.partner.address.ui

import com.moengage.richnotification.R

class ShowAddressLaneKeyboardRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    /**
     * Shows the soft keyboard for the address lane field when run.
     */
    override fun run() {
        R.layout.`showKeyboard$default`(addressInputView.binding.addressLane, false, 1)
    }
}
