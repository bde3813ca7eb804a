/*
 * Shows or hides the screen title depending on how far the list's first item has scrolled. The
 * screen title stays hidden only while that item's own title is still in view.
 */
package com.velvinor.partner.shop_inventory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvinor.lib_ui.utils.getDp
import com.ocd.salesbee.R

class SelectProductCategoryScrollRunnable(
    val fragment: SelectProductCategoryFragment,
    val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        // Skips all work once the fragment is no longer added, because the runnable can run after
        // that happens.
        if (!fragment.isAdded) return

        val holder = recyclerView.findViewHolderForAdapterPosition(0)
        // When row 0 has no view holder, the screen title is shown.
        if (holder == null) {
            if (fragment.binding.activityTitle.visibility != View.VISIBLE) {
                fragment.binding.activityTitle.visibility = View.VISIBLE
            }
        } else {
            val title = holder.itemView.findViewById<View>(R.id.title)
            // The screen title stays hidden while the first item's own title is still visible
            val hideActivityTitle = title != null && Math.abs(holder.itemView.top) <= title.bottom - (16).getDp()
            fragment.binding.activityTitle.visibility = if (hideActivityTitle) View.GONE else View.VISIBLE
        }
    }
}
