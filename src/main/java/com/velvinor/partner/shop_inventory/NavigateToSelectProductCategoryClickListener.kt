/*
 * Opens the product category picker when the bottom button is clicked, tagging the navigation with
 * that source.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

internal class NavigateToSelectProductCategoryClickListener(
    private val fragment: ManageInventoryFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.navigateToSelectProductCategory(source = "bottom_button")
    }
}
