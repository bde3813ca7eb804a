/*
 * Binds a product row: loads the variant image and shows its name, quantity, company, price and
 * stock state. It then wires the row's callbacks to the three handlers passed to the constructor.
 * All field updates happen while the row view's isBinding flag is set. A focused item gets a
 * highlight colour and a one-shot animation, and that animation is ended when the view leaves the
 * window.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.animation.AnimatorInflater
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.shop_inventory.databinding.EditInventoryProductItemBinding
import com.velvinor.partner.shop_inventory.model.EditInventoryProductItem
import java.util.Locale

class ProductItemViewHolderBinder(
    private val onRemoveClicked: (InventoryProductVariant) -> Unit,
    private val onChangeInStockClicked: (InventoryProductVariant, Boolean) -> Unit,
    private val onPriceChange: (InventoryProductVariant, Double) -> Unit
) : (AdapterDelegateViewBindingViewHolder<EditInventoryProductItem, EditInventoryProductItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<EditInventoryProductItem, EditInventoryProductItemBinding>) {
        holder.bind {
            val editInventoryProductItemView = holder.binding.rootView
            val activeProductVariant = holder.item.product
            val price = holder.item.price
            val isInStock = holder.item.isInStock

            // Stays true through every field update below and is cleared before the callbacks are
            // assigned.
            editInventoryProductItemView.isBinding = true

            val variant = activeProductVariant.variant
            val image = editInventoryProductItemView.binding.image
            val imageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
                .data(variant.imageThumbnailUrl)
                .target(image)
                .crossfade(true)
                .fallback(R.drawable.shop_inventory_product_image_placeholder)
                .error(R.drawable.shop_inventory_product_image_placeholder)
                .build()
            // Coil loads the image asynchronously; fallback covers a null URL and error covers a
            // failed load, and both show the placeholder.
            imageLoader.enqueue(request)
            editInventoryProductItemView.binding.name.text = variant.name
            editInventoryProductItemView.binding.sku.text = variant.quantity
            editInventoryProductItemView.binding.company.text = variant.companyName
            // A price of zero or less leaves the field empty; positive prices get two decimals in
            // Locale.US, so 12.5 becomes "12.50" with a dot separator.
            editInventoryProductItemView.binding.priceInput.setText(if (price > 0.0) String.format(Locale.US, "%.2f", price) else "")
            editInventoryProductItemView.updatePriceBackground(price)
            editInventoryProductItemView.binding.inStockSwitch.isChecked = isInStock
            editInventoryProductItemView.updateInStockText(isInStock)

            editInventoryProductItemView.isBinding = false

            // Each lambda reads holder.item when it fires, so a recycled holder always reports the
            // product it currently shows.
            holder.binding.rootView.onRemoveClicked = { onRemoveClicked.invoke(holder.item.product) }
            holder.binding.rootView.onInStockChanged = { isChecked ->
                onChangeInStockClicked.invoke(holder.item.product, isChecked)
            }
            holder.binding.rootView.onPriceChanged = { price ->
                onPriceChange.invoke(holder.item.product, price)
            }

            if (holder.item.isFocused) {
                holder.binding.rootView.apply {
                    itemBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimaryVeryLight)

                    highlightAnimation = AnimatorInflater.loadAnimator(context, R.animator.edit_inventory_focus_product_highlight).apply {
                        setTarget(holder.binding.rootView)
                        start()
                    }
                }
                // Clearing the flag keeps the highlight from replaying the next time this item is
                // bound.
                holder.item.isFocused = false
            }
        }
        // Ending a running highlight on detach jumps it to its final values instead of leaving it
        // running on a recycled view.
        holder.onViewDetachedFromWindow {
            if (holder.binding.rootView.highlightAnimation?.isRunning == true) {
                holder.binding.rootView.highlightAnimation?.end()
            }
        }
    }
}
