/*
 * Passes a dialog button click on to the supplied callback, ignoring which button was pressed.
 */
package com.velvinor.partner.profile

import android.content.DialogInterface

class RemoveClickListener(private val onRemoveClicked: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        onRemoveClicked()
    }
}
