/*
 * Reports a discard choice from SaveChangesDialog as a fragment result carrying false, then closes
 * the dialog.
 */
package com.velvinor.partner.shop_inventory.dialog

import android.os.Bundle
import android.view.View

class SaveChangesDiscardClickListener(
    private val dialog: SaveChangesDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.parentFragmentManager.setFragmentResult(
            "REQUEST_SAVE_CHANGES",
            Bundle().apply { putBoolean("KEY_SAVE_CHANGES", false) }
        )
        // Allows dismissal even after the host's state is saved, avoiding an exception there.
        dialog.dismissAllowingStateLoss()
    }

}
