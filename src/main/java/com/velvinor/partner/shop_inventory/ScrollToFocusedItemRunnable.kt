/*
 * Scrolls the edit list toward a focused product item. It acts only when the list has a
 * LinearLayoutManager and otherwise does nothing.
 */
package com.velvinor.partner.shop_inventory

import androidx.recyclerview.widget.LinearLayoutManager
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem

class ScrollToFocusedItemRunnable(
    private val fragment: EditInventoryFragment,
    private val item: EditInventoryProductItem
) : Runnable {
    override fun run() {
        fragment.binding.content.layoutManager?.let { layoutManager ->
            (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                val index = fragment.adapter.itemList.indexOf(item)
                // Far items jump first: for index 35, the list moves to 25 at once and
                // startScroll(35) is posted to run afterwards. Indexes up to 20, including -1 when
                // the item is absent, go straight to startScroll.
                if (index > 20) {
                    fragment.binding.content.scrollToPosition(index - 10)
                    fragment.binding.content.post(
                        StartScrollRunnable(
                            fragment,
                            index,
                            linearLayoutManager
                        )
                    )
                } else {
                    fragment.startScroll(index, linearLayoutManager)
                }
            }
        }
    }
}
