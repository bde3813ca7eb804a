/*
 * Dialog button handler that asks the activity to check for updates in immediate mode, then
 * dismisses the dialog.
 */
package com.velvinor.partner.home

import android.content.DialogInterface

class UpdateDialogClickListener(
    private val activity: MainActivity
): DialogInterface.OnClickListener
{
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        activity.callGoogleAPIForUpdate(true)
        dialogInterface.dismiss()
    }
}
