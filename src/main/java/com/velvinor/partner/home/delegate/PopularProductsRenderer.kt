/*
 * Renders one of three states of a popular-products row, reading the holder's current item rather
 * than the ignored payload list. In the retry state it hides the inner list and shows a retry
 * button. In the loading state it fills the list with three placeholder entries. Otherwise it maps
 * the item's products to list entries. The inner adapter comes from the holder binder, and only
 * its contents change here.
 */
package com.velvinor.partner.home.delegate

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomePoplularProductsItemBinding
import com.velvinor.partner.home.model.HomePopularProductsItem

internal class PopularProductsRenderer(
    private val holder: AdapterDelegateViewBindingViewHolder<HomePopularProductsItem, HomePoplularProductsItemBinding>,
    private val itemsAdapter: ListDelegationAdapter<List<Any>>,
    private val onProductsRetryClicked: () -> Unit,
) : (List<Any>) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: List<Any>) {
        // Retry is tested first, so an item flagged as both retry and loading shows the retry
        // button.
        if (holder.item.isRetry) {
            holder.binding.productsList.isVisible = false
            holder.binding.retryButton.isVisible = true
            holder.binding.retryButton.setOnClickListener(PopularProductsRetryClickListener(onProductsRetryClicked))
        } else if (holder.item.isLoading) {
            holder.binding.productsList.isVisible = true
            holder.binding.retryButton.isVisible = false
            itemsAdapter.items = listOf(
                ProductLoadingItem,
                ProductLoadingItem,
                ProductLoadingItem
            )
            itemsAdapter.notifyDataSetChanged()

        } else {
            holder.binding.productsList.isVisible = true
            holder.binding.retryButton.isVisible = false
            // An empty products list still leaves the inner list visible, just with no entries.
            itemsAdapter.items = holder.item.products.map { product ->
                ProductListItem(
                    productId = product.productId,
                    name = product.name,
                    companyName = product.companyName,
                    imagePath = product.imagePath
                )
            }
            itemsAdapter.notifyDataSetChanged()
        }
    }
}
