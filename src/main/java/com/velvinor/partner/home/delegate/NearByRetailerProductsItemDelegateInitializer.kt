/*
 * Shows a horizontal product strip inside a nearby-retailer row and switches it between a retry
 * button, three loading placeholders and the real products. invoke builds the inner adapter and
 * layout manager once per holder. The bind block reuses them on each rebind and only swaps the
 * inner items.
 */
package com.velvinor.partner.home.delegate

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.home.databinding.HomeNearbyRetailerProductsItemBinding
import com.velvinor.partner.home.model.HomeNearByRetailerProductItem

class NearByRetailerProductsItemDelegateInitializer(
    private val onProductsItemClicked: (index: Int, productId: String, categoryPath: String, name: String, imagePath: String) -> Unit,
    private val onProductsRetryClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomeNearByRetailerProductItem, HomeNearbyRetailerProductsItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeNearByRetailerProductItem, HomeNearbyRetailerProductsItemBinding>) {

        // The inner adapter has two delegates: product cards, whose clicks carry the
        // nearby-purchase item source, and loading placeholders.
        val mainDelegates = mutableListOf<AdapterDelegate<List<Any>>>()

        mainDelegates.add(
            HomeItemDelegateFactory.createProductItemDelegate(
                AnalyticsService.ItemSource.NEARBY_PURCHASE.name,
                onProductsItemClicked
            )
        )
        mainDelegates.add(
            HomeItemDelegateFactory.createProductLoadingItemDelegate()
        )

        val adapter = ListDelegationAdapter(*mainDelegates.toTypedArray())

        holder.binding.productsList.apply {
            layoutManager = LinearLayoutManager(
                this.context, LinearLayoutManager.HORIZONTAL, false
            )
            this.adapter = adapter
        }

        // Retry is checked before loading, so an item with both flags set shows the retry button.
        holder.bind {
            when {
                holder.item.isRetry -> {
                    // The hidden list keeps whatever items it had before, because they are not
                    // cleared here.
                    holder.binding.productsList.isGone = true
                    holder.binding.retryButton.isVisible = true
                    holder.binding.retryButton.setOnClickListener {
                        onProductsRetryClicked.invoke()
                    }
                }
                holder.item.isLoading -> {
                    holder.binding.productsList.isVisible = true
                    holder.binding.retryButton.isGone = true
                    // Three fixed placeholders fill the strip while the products load.
                    adapter.items = arrayOf(
                        ProductLoadingItem,
                        ProductLoadingItem,
                        ProductLoadingItem
                    ).asList()
                    // ListDelegationAdapter does not diff, so a full refresh is needed after the
                    // items are assigned.
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    holder.binding.productsList.isVisible = true
                    holder.binding.retryButton.isGone = true
                    // Each product becomes a card with its id, name, company name and image path,
                    // in the same order. An empty products list leaves the strip visible but
                    // empty.
                    adapter.items = holder.item.products.map {
                        ProductListItem(
                            it.productId,
                            it.name,
                            it.companyName,
                            it.imagePath
                        )
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
