/*
 * When the variants dialog appears, finds its bottom-sheet container and forces it fully expanded.
 * Collapsed is skipped, so dragging down hides the sheet rather than stopping part-way. If the
 * container is not found, nothing changes.
 */
package com.velvinor.partner.shop_inventory

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ocd.salesbee.R

internal class SelectVariantsBottomSheetShowListener(
    private val dialog: Dialog
) : DialogInterface.OnShowListener {

    override fun onShow(shownDialog: DialogInterface) {
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { root ->
            BottomSheetBehavior.from(root).also { behaviour ->
                behaviour.skipCollapsed = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
