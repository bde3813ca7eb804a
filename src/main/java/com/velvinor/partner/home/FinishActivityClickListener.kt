/*
 * Dialog button handler that finishes the main activity for any button pressed, whatever its which
 * value.
 */
package com.velvinor.partner.home

import android.content.DialogInterface

class FinishActivityClickListener(private val activity: MainActivity): DialogInterface.OnClickListener
{
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        activity.finish()
    }
}
