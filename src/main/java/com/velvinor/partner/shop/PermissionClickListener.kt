package com.velvinor.partner.shop

import android.view.View

/**
 * Runs the dialog's permission callback first, then dismisses the dialog, so the callback runs
 * while it is still showing.
 */
class PermissionClickListener(private val dialog: LocationDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.onPermissionClick()
        dialog.dismiss()
    }

}
