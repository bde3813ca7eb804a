/*
 * Calls the supplied category-selection callback on each click, whatever view was clicked.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class ProductListOpenCategoryClickListener(
    val openCategorySelection: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) = openCategorySelection.invoke()
}
