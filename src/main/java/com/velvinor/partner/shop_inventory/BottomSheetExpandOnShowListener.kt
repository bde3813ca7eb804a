/*
 * Forces a dialog's bottom sheet straight into its fully expanded state as soon as the dialog is
 * shown.
 */
package com.velvinor.partner.shop_inventory

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R

internal class BottomSheetExpandOnShowListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // If the dialog has no Material bottom sheet container, the show passes with no change.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return

        BottomSheetBehavior.from<View>(bottomSheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
