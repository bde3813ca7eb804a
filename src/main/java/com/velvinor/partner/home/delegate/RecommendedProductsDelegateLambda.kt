package com.velvinor.partner.home.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.home.databinding.HomeRecommendedProductsItemBinding

class RecommendedProductsDelegateLambda(
    private val onProductsItemClicked: (position: Int, brandId: String, productId: String, productSkuId: String, itemSource: String) -> Unit,
    private val onProductsRetryClicked: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<*, HomeRecommendedProductsItemBinding>) -> Unit {
    /**
     * Runs once for each new holder, so every row gets its own inner adapter; row data arrives
     * later only through the bind lambda registered below.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<*, HomeRecommendedProductsItemBinding>) {
        val productAdapterDelegate = DslViewBindingListAdapterDelegate(
            ProductItemDelegate1,
            ProductItemDelegate2,
            ProductItemDelegate3(
                itemSource = AnalyticsService.ItemSource.RECOMMENDED_PRODUCTS.name,
                simpleItemClickListener = onProductsItemClicked
            ),
            ProductItemBindingDelegate
        )
        val productLoadingAdapterDelegate = DslViewBindingListAdapterDelegate(
            ProductLoadingItemDelegate1,
            ProductLoadingItemDelegate2,
            ProductLoadingItemDelegate3,
            ProductLoadingItemBindingDelegate
        )
        // One adapter holds both product and loading delegates, so a single list can mix real
        // products with loading placeholders.
        val listAdapter = ListDelegationAdapter(
            productAdapterDelegate,
            productLoadingAdapterDelegate,
        )
        holder.binding.productsList.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = listAdapter
        }
        // Gets the same listAdapter attached above; lists handed to it there reach the visible
        // row.
        holder.bind(
            RecommendedProductsBindLambda(
                holder = holder,
                listAdapter = listAdapter,
                onProductsRetryClicked = onProductsRetryClicked
            )
        )
    }
}
