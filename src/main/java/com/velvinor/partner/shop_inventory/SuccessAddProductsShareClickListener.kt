/*
 * On click, logs an inventory share event with the values add_inventory and Other, then asks the
 * fragment to start sharing.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class SuccessAddProductsShareClickListener(
    private val fragment: SuccessAddProductsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.analyticsService.onInventoryShare("add_inventory", "Other")
        fragment.startShare()
    }

}
