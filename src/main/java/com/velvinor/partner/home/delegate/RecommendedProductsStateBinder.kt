/*
 * Refreshes the recommended products row from its item whenever it is called with bind payloads,
 * which it ignores. Unlike the bought row, retry is checked before loading. The loading and
 * content states both replace the nested adapter's whole list and redraw it in full.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeRecommendedProductsItemBinding
import com.velvinor.partner.home.model.HomeRecommendedProductsItem

internal class RecommendedProductsStateBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeRecommendedProductsItem, HomeRecommendedProductsItemBinding>,
    private val itemsAdapter: ListDelegationAdapter<List<Any>>,
    private val onProductsRetryClicked: () -> Unit
) : (List<*>) -> Unit {

    override fun invoke(payloads: List<*>) {
        when {
            holder.item.isRetry -> {
                // The nested list is hidden, not cleared, so its earlier items stay in the adapter
                // until the next loading or content state.
                holder.binding.productsList.visibility = View.GONE
                holder.binding.retryButton.visibility = View.VISIBLE
                holder.binding.retryButton.setOnClickListener {
                    onProductsRetryClicked()
                }
            }

            holder.item.isLoading -> {
                holder.binding.productsList.visibility = View.VISIBLE
                holder.binding.retryButton.visibility = View.GONE
                // Three placeholder items are shown while products load
                itemsAdapter.items = listOf(
                    ProductLoadingItem,
                    ProductLoadingItem,
                    ProductLoadingItem
                )
                // A full refresh is needed because the list is swapped wholesale, with no diffing.
                itemsAdapter.notifyDataSetChanged()
            }

            else -> {
                holder.binding.productsList.visibility = View.VISIBLE
                holder.binding.retryButton.visibility = View.GONE
                // Each product is copied field by field into a ProductListItem, so the nested list
                // shows holder.item.products in the same order.
                itemsAdapter.items = holder.item.products
                    .map { product ->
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
}
