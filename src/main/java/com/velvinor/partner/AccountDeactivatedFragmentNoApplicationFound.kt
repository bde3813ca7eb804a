package com.velvinor.partner

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.showToast

/** Tells the user that no app on the device can dial the support number. */
class AccountDeactivatedFragmentNoApplicationFound(private val fragment: AccountDeactivatedFragment) : () -> Unit {

    override fun invoke() {
        fragment.showToast(R.string.error_no_application_found)
    }
}
