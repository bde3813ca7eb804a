/*
 * Binds a recently bought row to one of three states: loading, retry, or up to three bought
 * products. isLoading is checked first, so an item flagged both loading and retry shows the
 * spinner. In the content state, each of three fixed slots is filled from the product at the same
 * index or is hidden. Taps are reported through the two callbacks passed in.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeRecentlyBoughtItemBinding
import com.velvinor.partner.home.model.HomeRecentlyBoughtItem

internal class RecentlyBoughtStateBinder(
    private val onBoughtProductRetryClicked: () -> Unit,
    private val onBoughtProductItemClicked: (
        productId: Int,
        name: String,
        companyName: String,
        imagePath: String
    ) -> Unit
) : (
    AdapterDelegateViewBindingViewHolder<HomeRecentlyBoughtItem, HomeRecentlyBoughtItemBinding>
) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<HomeRecentlyBoughtItem, HomeRecentlyBoughtItemBinding>
    ) {
        // Slot order follows list index: the first slot shows product 0, so reordering this list
        // changes which product appears where.
        val bindings = with(holder.binding) {
            listOf(
                firstBoughtItem,
                secondBoughtItem,
                thirdBoughtItem
            )
        }
        // Runs on every bind of a recycled holder, so each branch resets the progress, retry and
        // all three slot visibilities rather than relying on what was shown before.
        holder.bind {
            when {
                holder.item.isLoading -> {
                    with(holder.binding) {
                        progress.visibility = View.VISIBLE
                        retryButton.visibility = View.GONE
                        bindings.forEach { it.root.visibility = View.GONE }
                    }
                }

                holder.item.isRetry -> {
                    with(holder.binding) {
                        progress.visibility = View.GONE
                        retryButton.visibility = View.VISIBLE
                        bindings.forEach { it.root.visibility = View.GONE }
                        // Set on each bind, replacing any listener left from an earlier bind.
                        retryButton.setOnClickListener { onBoughtProductRetryClicked() }
                    }
                }

                else -> {
                    with(holder.binding) {
                        progress.visibility = View.GONE
                        retryButton.visibility = View.GONE
                        // Slots without a matching bought product are hidden
                        bindings.forEachIndexed { index, binding ->
                            if (holder.item.lastThreeBoughtProductItems.size - 1 >= index) {
                                // Reached only when index is below the product count: with two
                                // products, indices 0 and 1 pass (2 - 1 >= index) and slot 2 goes
                                // to the else branch.
                                val product = holder.item.lastThreeBoughtProductItems[index]
                                // One placeholder drawable covers loading, a failed load and a
                                // null path, so the slot does not keep a recycled row's image
                                // while the new one loads.
                                binding.image.load(product.imagePath) {
                                    placeholder(R.drawable.product_image_placeholder)
                                    error(R.drawable.product_image_placeholder)
                                    fallback(R.drawable.product_image_placeholder)
                                    crossfade(true)
                                }
                                binding.name.text = product.name
                                binding.company.text = product.companyName
                                // The listener captures this slot's product, and a null image path
                                // is passed to the callback as an empty string.
                                binding.root.setOnClickListener {
                                    onBoughtProductItemClicked.invoke(
                                        product.productId,
                                        product.name,
                                        product.companyName,
                                        product.imagePath ?: ""
                                    )
                                }
                                binding.root.visibility = View.VISIBLE
                            } else {
                                // A hidden slot keeps its old texts and click listener, but since
                                // it is gone it cannot be tapped.
                                binding.root.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
