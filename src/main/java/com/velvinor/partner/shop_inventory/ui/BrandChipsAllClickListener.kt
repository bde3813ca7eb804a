/*
 * Forwards any tap on its view to the group's onAllClicked callback, ignoring the view argument.
 */
package com.velvinor.partner.shop_inventory.ui

import android.view.View

private class BrandChipsAllClickListener(private val group: BrandChipsGroup) :
    View.OnClickListener {
    override fun onClick(view: View) {
        group.onAllClicked.invoke()
    }
}
