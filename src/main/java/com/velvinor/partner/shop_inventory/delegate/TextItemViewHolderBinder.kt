/*
 * Sets up text view holders without registering any bind action, so a text row keeps whatever its
 * inflated layout shows, whichever item it holds.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.databinding.ShopCategoryTextItemBinding
import com.velvinor.partner.shop_inventory.model.SelectProductCategoryTextItem

internal val TextItemViewHolderBinder: (AdapterDelegateViewBindingViewHolder<SelectProductCategoryTextItem, ShopCategoryTextItemBinding>) -> Unit = { _ ->
    // No item binding
}
