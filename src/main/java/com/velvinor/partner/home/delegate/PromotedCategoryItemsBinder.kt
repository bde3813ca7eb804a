/*
 * Fills a promoted category row on each bind by setting the title and swapping the nested
 * adapter's items between placeholders and product rows.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomePromotedCategoryItemBinding
import com.velvinor.partner.home.model.HomePromotedCategoryItem

internal class PromotedCategoryItemsBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<HomePromotedCategoryItem, HomePromotedCategoryItemBinding>,
    private val itemsAdapter: ListDelegationAdapter<List<Any>>
) : (List<Any>) -> Unit {
    override operator fun invoke(it: List<Any>) {
        holder.binding.title.text = holder.item.categoryName
        // While the item is loading, three ProductLoadingItem entries show shimmer cards in place
        // of products, listing the same singleton three times.
        itemsAdapter.items = if (holder.item.isLoading) {
            listOf(
                ProductLoadingItem,
                ProductLoadingItem,
                ProductLoadingItem
            )
        } else {
            // Each product becomes a ProductListItem that also carries the row's categoryName, and
            // an empty categoryProducts list leaves the nested list empty.
            holder.item.categoryProducts.map { product ->
                ProductListItem(
                    productId = product.productId,
                    name = product.productName,
                    companyName = product.companyName,
                    imagePath = product.imagePath,
                    categoryName = holder.item.categoryName
                )
            }
        }
        // This call is needed because the ListDelegationAdapter items setter does not redraw by
        // itself, so the whole nested list is rebound.
        itemsAdapter.notifyDataSetChanged()
    }

}
