/*
 * Sets up a recommended-products row holder. It builds an inner adapter from a product delegate
 * and a loading delegate and shows it as a horizontal list. It then registers
 * RecommendedProductsStateBinder to fill that adapter on each bind. The click and retry callbacks
 * are passed through unchanged.
 */
package com.velvinor.partner.home.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.home.databinding.HomeRecommendedProductsItemBinding
import com.velvinor.partner.home.model.HomeRecommendedProductsItem

class RecommendedProductsItemDelegateInitializer(
    private val onProductsItemClicked: (position: Int, brandId: String, productId: String, productSkuId: String, itemSource: String) -> Unit,
    private val onProductsRetryClicked: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomeRecommendedProductsItem, HomeRecommendedProductsItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeRecommendedProductsItem, HomeRecommendedProductsItemBinding>) {
        // The source is the enum constant's name as a plain String, which ties this row's products
        // to the recommended-products source.
        val productAdapterDelegate = HomeItemDelegateFactory.createProductItemDelegate(
            source = AnalyticsService.ItemSource.RECOMMENDED_PRODUCTS.name,
            onProductItemClicked = onProductsItemClicked
        )
        val productLoadingAdapterDelegate = HomeItemDelegateFactory.createProductLoadingItemDelegate()
        val listAdapter = ListDelegationAdapter(
            productAdapterDelegate,
            productLoadingAdapterDelegate,
        )
        // The layout manager and adapter are set here, before any bind, using the inner list's own
        // context.
        holder.binding.productsList.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = listAdapter
        }
        // The binder gets the same listAdapter that the inner list shows, so whatever it puts into
        // that adapter appears in this row.
        holder.bind(
            RecommendedProductsStateBinder(
                holder = holder,
                itemsAdapter = listAdapter,
                onProductsRetryClicked = onProductsRetryClicked
            )
        )
    }
}
