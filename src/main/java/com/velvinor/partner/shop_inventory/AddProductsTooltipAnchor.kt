/*
 * Finds the add-product button in the first row of the fragment's combined list whose view type is
 * 1, for use as a tooltip anchor.
 */
package com.velvinor.partner.shop_inventory

import com.ocd.salesbee.R

import android.view.View

internal class AddProductsTooltipAnchor(
    private val fragment: ManageInventoryFragment
) : () -> View? {

    override fun invoke(): View? {
        return intArrayOf(
            1
        ).let { types ->
            var position = -1
            for (i in 0 until fragment.adapter.itemCount) {
                if (fragment.adapter.getItemViewType(i) in types) {
                    position = i
                    break
                }
            }
            if (position >= 0) {
                // Gives null when that row is scrolled off screen or not yet laid out, because
                // then no view holder exists.
                fragment.binding.content.findViewHolderForAdapterPosition(position)
                    ?.itemView?.findViewById<View>(R.id.add_product_button)
            } else {
                null
            }
        }
    }

}
