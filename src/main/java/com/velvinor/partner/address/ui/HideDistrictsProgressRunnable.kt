/*
 * When run, hides the districts progress indicator and leaves the retry icon unchanged.
 */
package com.velvinor.partner.address.ui

import androidx.core.view.isVisible

class HideDistrictsProgressRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.districtsProgress.isVisible = false
    }
}
