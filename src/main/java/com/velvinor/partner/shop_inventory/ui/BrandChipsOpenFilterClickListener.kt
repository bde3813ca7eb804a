/*
 * Passes each tap straight to the group's onOpenFilterClicked callback, without reading the tapped
 * view.
 */
package com.velvinor.partner.shop_inventory.ui

import android.view.View

private class BrandChipsOpenFilterClickListener(private val group: BrandChipsGroup) :
    View.OnClickListener {
    override fun onClick(view: View) {
        group.onOpenFilterClicked.invoke()
    }
}
