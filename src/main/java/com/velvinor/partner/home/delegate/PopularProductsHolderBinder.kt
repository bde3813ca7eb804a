/*
 * Prepares a popular-products row holder. It builds a horizontal inner list whose adapter handles
 * both product entries and loading placeholders. It then registers a renderer that refreshes that
 * list on each bind. The constructor callbacks pass straight to the product delegate and the
 * renderer.
 */
package com.velvinor.partner.home.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.home.databinding.HomePoplularProductsItemBinding
import com.velvinor.partner.home.model.HomePopularProductsItem

internal class PopularProductsHolderBinder(
    private val onProductsItemClicked: (productId: Int, source: String, imageOverlayIconUrl: String, imageURl: String, name: String) -> Unit,
    private val onProductsRetryClicked: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomePopularProductsItem, HomePoplularProductsItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<HomePopularProductsItem, HomePoplularProductsItemBinding>
    ) {
        // There is one inner adapter per holder. The renderer keeps a reference to it and replaces
        // its items rather than creating a new adapter on each bind.
        val itemsAdapter = ListDelegationAdapter<List<Any>>(
            HomeItemDelegateFactory.createProductItemDelegate(
                source = AnalyticsService.ItemSource.POP_PRODUCTS.name,
                onProductItemClicked = onProductsItemClicked,
            ),
            HomeItemDelegateFactory.createProductLoadingItemDelegate()
        )
        holder.binding.productsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = itemsAdapter
        }
        holder.bind(PopularProductsRenderer(holder, itemsAdapter, onProductsRetryClicked))
    }
}
