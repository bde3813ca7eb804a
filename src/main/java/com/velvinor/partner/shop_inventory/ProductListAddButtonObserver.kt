/*
 * Relabels the add-products button and enables or disables it whenever the observed product count
 * changes.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.Observer
import com.ocd.salesbee.R

class ProductListAddButtonObserver(
    val fragment: ProductListFragment
) : Observer<Int> {
    override fun onChanged(productCount: Int) {
        fragment.binding.addProductButton.text = if (productCount > 0) {
            // The count picks the plural form and is also passed as the text argument.
            fragment.resources.getQuantityString(R.plurals.action_add_products_wildcard, productCount, productCount.toString())
        } else {
            fragment.getString(R.string.action_add_product)
        }
        // A count of zero or less disables the button and shows the singular label.
        fragment.binding.addProductButton.isEnabled = productCount > 0
    }
}
