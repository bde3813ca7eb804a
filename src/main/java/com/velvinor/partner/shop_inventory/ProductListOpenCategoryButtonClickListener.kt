/*
 * Forwards every click to the supplied category-selection callback, ignoring the clicked view.
 */
package com.velvinor.partner.shop_inventory

import android.view.View

class ProductListOpenCategoryButtonClickListener(
    val openCategorySelection: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) = openCategorySelection.invoke()
}
