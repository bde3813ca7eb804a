/*
 * Decides after each scroll whether the fragment's activityTitle should be shown, using which grid
 * items are fully visible. The fragment posts it to the title view from its scroll listener. It
 * changes the title's visibility only when the computed value differs from the current one.
 */
package com.velvinor.partner.shop_inventory

import android.graphics.Rect
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ObserveScrollForTitleVisibilityRunnable(private val fragment: SelectProductCategoryFragment,
                                                       private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        val itemCount = recyclerView.layoutManager?.itemCount ?: return
        val firstVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so
        // nothing changes in that case.
        if (0 <= firstVisibleItemPosition && firstVisibleItemPosition < itemCount) {
            val lastVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            // Away from the end of the list, meaning the last fully visible item comes before the
            // final two, the title shows only while item 0 is fully visible. Near the end, it
            // shows unless item 0's on-screen bounds overlap the button area.
            val isTitleVisible = if (lastVisibleItemPosition < itemCount - 2) {
                firstVisibleItemPosition < 1
            } else {
                val buttonBounds = Rect()
                fragment.binding.buttonContent.getGlobalVisibleRect(buttonBounds)
                val firstItemBounds = Rect()
                // When item 0 is not laid out, findViewByPosition gives null and firstItemBounds
                // stays an empty Rect.
                recyclerView.layoutManager?.findViewByPosition(0)?.getGlobalVisibleRect(firstItemBounds)
                !Rect.intersects(buttonBounds, firstItemBounds)
            }
            if (isTitleVisible != fragment.binding.activityTitle.isVisible) {
                fragment.binding.activityTitle.isVisible = isTitleVisible
            }
        }
    }
}
