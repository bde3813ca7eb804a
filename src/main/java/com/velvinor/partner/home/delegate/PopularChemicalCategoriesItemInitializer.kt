/*
 * Fills a popular-chemical-categories row with up to three category tiles, or shows a progress
 * indicator or a retry button instead. The three tile bindings are collected once per holder. The
 * bind block runs on every rebind and shows or hides each tile by its index in the item's category
 * list. A tile click passes that category's name as the filter to the click callback.
 */
package com.velvinor.partner.home.delegate

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomePopularChemicalsItemBinding
import com.velvinor.partner.home.model.HomePopularChemicalCategoriesItem

class PopularChemicalCategoriesItemInitializer(
    private val onPopularChemicalCategoryRetryClicked: () -> Unit,
    private val onPopularChemicalCategoryItemClicked: (filter: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomePopularChemicalCategoriesItem, HomePopularChemicalsItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomePopularChemicalCategoriesItem, HomePopularChemicalsItemBinding>) {
        val popularChemicalItemsBinding = listOf(
            holder.binding.firstPopularChemicalItem,
            holder.binding.secondPopularChemicalItem,
            holder.binding.thirdPopularChemicalItem,
        )
        holder.bind {
            // Loading is checked before retry, the reverse of the nearby-products row, so an item
            // with both flags set shows the progress indicator.
            when {
                holder.item.isLoading -> {
                    holder.binding.progress.isVisible = true
                    holder.binding.retryButton.isGone = true
                    // All three tiles are hidden in both the loading and the retry states.
                    popularChemicalItemsBinding.forEach {
                        it.rootView.isGone = true
                    }
                }
                holder.item.isRetry -> {
                    holder.binding.progress.isGone = true
                    holder.binding.retryButton.isVisible = true
                    popularChemicalItemsBinding.forEach {
                        it.rootView.isGone = true
                    }
                    holder.binding.retryButton.setOnClickListener {
                        onPopularChemicalCategoryRetryClicked()
                    }
                }
                else -> {
                    holder.binding.progress.isGone = true
                    holder.binding.retryButton.isGone = true
                    popularChemicalItemsBinding.forEachIndexed { index, popularChemicalItemBinding ->
                        if (holder.item.firstThreePopularChemicalCategoriesItems.size - 1 >= index) {
                            val item = holder.item.firstThreePopularChemicalCategoriesItems[index]
                            popularChemicalItemBinding.name.text = item.name
                            popularChemicalItemBinding.rootView.setOnClickListener {
                                onPopularChemicalCategoryItemClicked(item.name)
                            }
                            // Visibility is set here because a recycled holder may have had this
                            // tile hidden by an earlier state.
                            popularChemicalItemBinding.rootView.isVisible = true
                        } else {
                            popularChemicalItemBinding.rootView.isGone = true
                        }
                    }
                }
            }
        }
    }
}
