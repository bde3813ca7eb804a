/*
 * Shows the activity title unless the first row's title still sits in view, and does nothing once
 * the fragment is detached.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.lib_ui.utils.getDp

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ocd.salesbee.R

class UpdateActivityTitleVisibilityRunnable(private val fragment: ManageInventoryFragment, private val view: RecyclerView) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            val firstView = view.findViewHolderForAdapterPosition(0)
            // No holder for row 0 means it is not laid out, so the title is shown.
            if (firstView == null) {
                if (!fragment.binding.activityTitle.isVisible) {
                    fragment.binding.activityTitle.isVisible = true
                }
            } else {
                val title = firstView.itemView.findViewById<View>(R.id.title)
                val topOfCheckBox = firstView.itemView.top
                val visibilityThreshold = 16.getDp()
                // Example: if the threshold comes to 48 px and title.bottom is 100, the row counts
                // as visible while its top is within 52 px of zero, which hides the activity
                // title.
                val isCheckboxAboveVisibilityThreshold = title != null && kotlin.math.abs(topOfCheckBox) <= (title.bottom - visibilityThreshold)
                fragment.binding.activityTitle.isVisible = !isCheckboxAboveVisibilityThreshold
            }
        }
    }
}
