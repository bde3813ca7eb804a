/*
 * Fills a product row from its model on every bind: three text fields, an image loaded
 * asynchronously, and a dispatch label picked by the position of the item's label constant in its
 * enum. Payloads are not read, so every bind rewrites the whole row.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import coil.Coil
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_flash_sale.databinding.FlashSaleProductItemBinding
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel

internal class FlashSaleProductPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<FlashSaleProductItemModel, FlashSaleProductItemBinding>
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        holder.binding.apply {
            productName.text = holder.item.name
            productCompany.text = holder.item.company
            price.text = holder.item.pricePerUnit

            // The image goes through Coil's app-wide loader; one placeholder drawable shows both
            // while loading and when the request fails, and enqueue returns at once, so binding
            // never waits for the image.
            val imageLoader = Coil.imageLoader(productImage.context)
            val request = ImageRequest.Builder(productImage.context)
                .data(holder.item.image)
                .target(productImage)
                .error(com.ocd.salesbee.R.drawable.product_image_placeholder)
                .placeholder(com.ocd.salesbee.R.drawable.product_image_placeholder)
                .crossfade(true)
                .build()
            imageLoader.enqueue(request)

            // First label kind: ships immediately; second: ships within a range of days
            when (holder.item.dispatchLabel.ordinal) {
                // Branching on ordinal ties this to declaration order in the label enum:
                // reordering its constants swaps which label each item shows.
                0 -> {
                    dispatchLabel.bindImmediatelyLabel()
                }

                // The two values of dispatchDays go to bindDaysRangeLabel in order, first then
                // second, so swapping the parts of the pair swaps the ends of the range shown.
                1 -> {
                    dispatchLabel.bindDaysRangeLabel(
                        holder.item.dispatchDays.first,
                        holder.item.dispatchDays.second,
                    )
                }
            }
        }
    }
}
