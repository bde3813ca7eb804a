/*
 * Fills the discount card's category slots from the holder's current item, pairing each slot with
 * the discount item at the same index. Slots that have no matching item are hidden and disabled.
 * Each filled slot gets a percent label only when the discount is positive. It also gets an image
 * loaded asynchronously through Coil's image loader, the category name, and a click listener that
 * passes that slot's item. The class is registered as the holder's bind callback, which makes it
 * ignore payloads and redo every slot on each bind. The last step shows or hides the see-all
 * button from the item's flag.
 */
package com.velvinor.partner.home.delegate

import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeDiscountCategoryItemBinding
import com.velvinor.partner.home.databinding.HomeDiscountItemBinding
import com.velvinor.partner.home.model.HomeLoyaltyDiscountItem

internal class HomeDiscountCategoriesBinder(
    private val categoryViewBindings: List<HomeDiscountCategoryItemBinding>,
    private val holder: AdapterDelegateViewBindingViewHolder<HomeLoyaltyDiscountItem, HomeDiscountItemBinding>,
    private val onDiscountCategoryClicked: (HomeLoyaltyDiscountItem.DiscountCategoryItem) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        categoryViewBindings.forEachIndexed { index, categoryBinding ->
            val item = holder.item.discountItems.getOrNull(index)
            if (item != null) {
                val discountPercent = item.discountPercent
                if (discountPercent > 0f) {
                    // For example, 15.0 matches the whole-number case and shows "15", while 12.5
                    // uses %s and shows "12.5".
                    categoryBinding.discountText.text = holder.context.getString(
                        R.string.product_rewards_label,
                        // Whole percentages are shown without decimals
                        String.format(
                            if (discountPercent % 1.0 == 0.0) "%.0f" else "%s",
                            discountPercent
                        )
                    )
                    categoryBinding.discountText.isVisible = true
                } else {
                    categoryBinding.discountText.isVisible = false
                }

                val image = categoryBinding.image
                val imageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                    .data(item.categoryImage)
                    .target(image)
                    .crossfade(true)
                    .build()
                imageLoader.enqueue(request)
                categoryBinding.categoryName.text = item.categoryName
                // The listener captures this bind's item, so each rebind replaces it with the item
                // now in that slot.
                categoryBinding.rootView.setOnClickListener {
                    onDiscountCategoryClicked(item)
                }
                // Holders are reused, so a slot hidden for a shorter list must be re-enabled and
                // re-shown here.
                categoryBinding.rootView.isEnabled = true
                categoryBinding.rootView.isVisible = true
            } else {
                categoryBinding.rootView.isEnabled = false
                categoryBinding.rootView.isVisible = false
            }
        }
        holder.binding.seeAllButton.isVisible = holder.item.showSeeAllButton
    }
}
