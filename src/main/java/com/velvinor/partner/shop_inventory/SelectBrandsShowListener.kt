/*
 * Shows the brand sheet fully expanded as soon as its dialog appears.
 */
package com.velvinor.partner.shop_inventory

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R

class SelectBrandsShowListener(
    val dialog: Dialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // If the dialog has no view with the bottom-sheet id, nothing changes.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.also { view ->
            val behavior = BottomSheetBehavior.from(view)
            // With skipCollapsed, hiding the sheet skips the collapsed state instead of stopping
            // there.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
