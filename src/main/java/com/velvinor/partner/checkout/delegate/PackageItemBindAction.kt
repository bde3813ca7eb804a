/*
 * Fills a package row from its PackageItem on every bind, ignoring payloads and rewriting each
 * view it touches. Out-of-stock items get a dimmed image, grey text, and hidden prices and
 * quantity-change card. In-stock items get full opacity, the original text colours, per-unit and
 * total prices, and the card only when the quantity changed. Because rows are recycled, each
 * branch resets what the other branch changed.
 */
package com.velvinor.partner.checkout.delegate

import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.checkout.model.PackageItem
import com.velvinor.partner.checkout_ui.databinding.PackageViewBinding
import com.velvinor.partner.currency.Currency

class PackageItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<PackageItem, PackageViewBinding>
) : (List<Any>) -> Unit {

    /**
     * Captured when the action is created, before any bind recolours the views, so the in-stock
     * branch can restore the layout's original colours on a recycled row.
     */
    private val defaultCompanyNameColors = holder.binding.companyName.textColors
    private val defaultProductNameColors = holder.binding.productName.textColors

    override fun invoke(payloads: List<Any>) {
        // Loads the image asynchronously; the same placeholder covers loading, a null path and a
        // failed load.
        holder.binding.image.load(holder.item.imagePath) {
            placeholder(R.drawable.product_image_placeholder)
            fallback(R.drawable.product_image_placeholder)
            error(R.drawable.product_image_placeholder)
            crossfade(true)
        }
        holder.binding.companyName.text = holder.item.companyName
        holder.binding.productName.text = holder.item.name
        holder.binding.qtyLabel.text = holder.context.getString(
            R.string.label_quantity_short,
            holder.item.quantity
        )

        if (holder.item.isOutOfStock) {
            val grey600 = ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
            holder.binding.image.alpha = 0.8f
            holder.binding.companyName.setTextColor(grey600)
            holder.binding.productName.setTextColor(grey600)
            holder.binding.qtyLabel.setTextColor(grey600)
            holder.binding.optionPrice.visibility = View.GONE
            holder.binding.priceWithGstLabel.visibility = View.GONE
            holder.binding.materialCardView.visibility = View.GONE
        } else {
            holder.binding.image.alpha = 1f
            holder.binding.companyName.setTextColor(defaultCompanyNameColors)
            holder.binding.productName.setTextColor(defaultProductNameColors)
            holder.binding.optionPrice.visibility = View.VISIBLE
            holder.binding.priceWithGstLabel.visibility = View.VISIBLE
            // Per-unit price: a price of 120 with unit "kg" shows the formatted 120 followed by
            // "/kg".
            holder.binding.optionPrice.text =
                "${Currency.formatCurrency(holder.item.price, false)}/${holder.item.unit}"
            // Black is set first and overridden below when the quantity changed, so a recycled
            // highlighted row returns to black.
            holder.binding.qtyLabel.setTextColor(
                ContextCompat.getColor(
                    holder.context,
                    R.color.neutrals_black_main
                )
            )

            // Total price, with the gst_label string appended in parentheses after "+ " when GST
            // applies.
            holder.binding.priceWithGstLabel.text = if (holder.item.gstApplicable) {
                "${Currency.formatCurrency(holder.item.totalPrice, false)} (+ ${
                    holder.getString(
                        R.string.gst_label
                    )
                })"
            } else {
                Currency.formatCurrency(holder.item.totalPrice, false)
            }

            if (holder.item.isQuantityChanged) {
                holder.binding.quantityChangedText.text = holder.context.getString(
                    R.string.quantity_changed_summary,
                    holder.item.quantity
                )
                holder.binding.materialCardView.visibility = View.VISIBLE
                holder.binding.qtyLabel.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.semantic_selective_600
                    )
                )
            } else {
                // Hidden explicitly so a recycled row that showed the change notice does not keep
                // it.
                holder.binding.materialCardView.visibility = View.GONE
            }
        }
    }
}
