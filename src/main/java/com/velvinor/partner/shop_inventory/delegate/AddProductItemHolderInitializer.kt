/*
 * Prepares a new add-product view holder so that a tap on the whole row or on its button calls the
 * same callback. The listeners are set once, when the holder is initialised, because neither reads
 * the bound item.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryAddProductItemBinding
import com.velvinor.partner.shop_inventory.model.ManageInventoryAddProductItem

class AddProductItemHolderInitializer(
    private val onAddProductClicked: () -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<ManageInventoryAddProductItem,
        ShopInventoryAddProductItemBinding>, Unit> {
    override fun invoke(
        delegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<ManageInventoryAddProductItem,
                ShopInventoryAddProductItemBinding>
    ) {
        // Both listeners wrap the same lambda, so either tap has the same effect.
        delegateViewBindingViewHolder.binding.rootView.setOnClickListener(AddProductRootClickListener(onAddProductClicked))
        delegateViewBindingViewHolder.binding.addProductButton.setOnClickListener(
            AddProductButtonClickListener(onAddProductClicked)
        )
    }
}
