/*
 * When run, hides the retry icon and shows the districts progress indicator, reversing the
 * load-failed swap.
 */
package com.velvinor.partner.address.ui

import androidx.core.view.isVisible

class DistrictsLoadingStartedRunnable(
    private val addressInputView: AddressInputView
) : Runnable {

    override fun run() {
        addressInputView.binding.retryDistrictsIcon.isVisible = false
        addressInputView.binding.districtsProgress.isVisible = true
    }
}
