/*
 * On click, logs an inventory share event tagged edit_inventory and Other, then asks the fragment
 * to start sharing.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SuccessEditInventoryShareClickListener(
    private val fragment: SuccessEditInventoryFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analyticsService.onInventoryShare("edit_inventory", "Other")
        fragment.startShare()
    }

}
