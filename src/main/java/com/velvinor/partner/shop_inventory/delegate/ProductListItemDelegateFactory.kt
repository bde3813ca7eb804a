/*
 * Builds the RecyclerView adapter delegates for a product list, one for each row type: products,
 * the empty state and loading. Each passes adapterDelegateViewBinding, in this order, a binding
 * inflater, a matcher that picks its item class, a parent inflater and a holder block. An adapter
 * that holds all three picks each row's delegate by its matcher.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.shop_inventory.model.ProductListEmptyItem
import com.velvinor.partner.shop_inventory.model.ProductListItem
import com.velvinor.partner.shop_inventory.model.ProductListLoadingItem
import com.velvinor.partner.shop_inventory.model.ProductListProductItem

/** One list delegate for each kind of product-list row, built from the binding, matcher and binder blocks. */
internal object ProductListItemDelegateFactory {

    /**
     * The click callback reaches rows only through ProductItemHolderBinder.
     */
    fun createProductItemBindingDelegate(
        onProductClicked: (ProductListProductItem) -> Unit
    ): AdapterDelegate<List<ProductListItem>> =
        adapterDelegateViewBinding<ProductListProductItem, ProductListItem, _>(
            ProductItemBindingInflater, ProductListProductItemMatcher, ProductItemParentInflater,
            ProductItemHolderBinder(onProductClicked)
        )

    fun createEmptyItemBindingDelegate(): AdapterDelegate<List<ProductListItem>> =
        adapterDelegateViewBinding<ProductListEmptyItem, ProductListItem, _>(
            EmptyItemBindingInflater, EmptyItemMatcher, EmptyItemParentInflater, EmptyItemHolderSetup
        )

    fun createLoadingItemBindingDelegate(): AdapterDelegate<List<ProductListItem>> =
        adapterDelegateViewBinding<ProductListLoadingItem, ProductListItem, _>(
            LoadingItemBindingInflater, LoadingItemMatcher, LoadingItemParentInflater, LoadingItemHolderSetup
        )
}
