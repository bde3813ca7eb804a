/*
 * Inflates the category button layout with attachToRoot false, since the RecyclerView attaches
 * rows itself, and wraps it in its view binding.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopCategoryButtonBinding

internal val ButtonItemBindingInflater: (LayoutInflater, ViewGroup) -> ShopCategoryButtonBinding = { layoutInflater, parent ->
    ShopCategoryButtonBinding.bind(layoutInflater.inflate(R.layout.shop_category_button, parent, false))
}
