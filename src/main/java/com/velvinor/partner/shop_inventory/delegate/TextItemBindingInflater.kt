/*
 * Inflates the text row layout without attaching it to the parent, which RecyclerView does itself,
 * and wraps it in its view binding.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopCategoryTextItemBinding

internal val TextItemBindingInflater: (LayoutInflater, ViewGroup) -> ShopCategoryTextItemBinding = { layoutInflater, parent ->
    ShopCategoryTextItemBinding.bind(layoutInflater.inflate(R.layout.shop_category_text_item, parent, false))
}
