/*
 * Reports a save choice from SaveChangesDialog by posting true under KEY_SAVE_CHANGES to the
 * parent fragment manager, then dismisses the dialog.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.View

class SaveChangesSaveClickListener(private val dialog: SaveChangesDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.parentFragmentManager.setFragmentResult(
            "REQUEST_SAVE_CHANGES",
            Bundle().apply { putBoolean("KEY_SAVE_CHANGES", true) }
        )
        dialog.dismissAllowingStateLoss()
    }

}
