/*
 * When run, hides the assist tooltip on the address input view.
 */
package com.velvinor.partner.address.ui

import androidx.core.view.isVisible

class HideAssistTooltipRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.assistTooltip.isVisible = false
    }
}
