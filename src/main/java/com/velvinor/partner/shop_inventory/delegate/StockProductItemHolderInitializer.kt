/*
 * Sets up a stock product card. A tap on the card root reports the variant id of the holder's
 * current item through onEditProductClicked. The bind block fills image, name, brand, price,
 * quantity and a stock badge from that item. The click listener is installed once, when the holder
 * is created, and reads the item only at click time, so recycled holders report their current
 * variant. Unlike the pending card, this card installs no onEditClicked callback and no edit
 * button listener, and it uses ProductCardImageListener for the image.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.ui.ProductCardImageListener
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductStockItemBinding
import com.velvinor.partner.shop_inventory.model.ManageInventoryStockProductItem

class StockProductItemHolderInitializer(
    private val onEditProductClicked: (String) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<ManageInventoryStockProductItem,
        ShopInventoryProductStockItemBinding>, Unit> {
    override fun invoke(
        delegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<ManageInventoryStockProductItem,
                ShopInventoryProductStockItemBinding>
    ) {
        // Set once per holder; StockProductItemClickListener reads holder.item only when clicked.
        delegateViewBindingViewHolder.binding.rootView.setOnClickListener(
            StockProductItemClickListener(
                onEditProductClicked,
                delegateViewBindingViewHolder
            )
        )

        // Runs on every bind, so each field, including both badge states, is rewritten to clear
        // the values of the previously bound item.
        delegateViewBindingViewHolder.bind {
            val view = delegateViewBindingViewHolder.binding.rootView
            val manageInventoryStockProductDetails = delegateViewBindingViewHolder.item.product
            // The price text comes from Currency.formatCurrency with false as its second argument
            // and is placed in productPrice unchanged.
            val formattedCurrencyPrice =
                Currency.formatCurrency(delegateViewBindingViewHolder.item.product.price, false)
            val inStock = delegateViewBindingViewHolder.item.product.inStock
            val variant = manageInventoryStockProductDetails.variant
            with(view.binding) {
                val lastLoadedImageUrl = variant.imageThumbnailUrl
                // The placeholder shows when the URL is null (fallback) and when loading fails
                // (error); the listener sets the image background to match.
                productImage.load(lastLoadedImageUrl) {
                    crossfade(true)
                    fallback(R.drawable.shop_inventory_product_image_placeholder)
                    error(R.drawable.shop_inventory_product_image_placeholder)
                    listener(ProductCardImageListener(view))
                }
                // A null or blank localizedName shows the plain name; otherwise name and
                // localizedName are both passed to the
                // shop_inventory_product_name_with_localization format.
                productName.text =
                    if (variant.localizedName.isNullOrBlank()) variant.name else {
                        view.context.getString(
                            R.string.shop_inventory_product_name_with_localization,
                            variant.name,
                            variant.localizedName
                        )
                    }
                // The formatted brand string is parsed as HTML in compact mode, so markup in it
                // renders as styling.
                productBrand.text =
                    HtmlCompat.fromHtml(
                        view.context.getString(
                            R.string.shop_inventory_product_by_brand,
                            variant.companyName
                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                productPrice.text = formattedCurrencyPrice
                // Both branches set the text, the text color and the background. A recycled holder
                // that once showed an out-of-stock item would otherwise keep that styling when it
                // shows an in-stock one.
                if (inStock) {
                    stockBadge.setText(R.string.in_stock_title)
                    stockBadge.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.text_default
                        )
                    )
                    stockBadge.setBackgroundResource(R.drawable.shop_inventory_in_stock_badge)
                } else {
                    stockBadge.setText(R.string.out_of_stock_title)
                    stockBadge.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.text_primary
                        )
                    )
                    stockBadge.setBackgroundResource(R.drawable.shop_inventory_out_of_stock_badge)
                }
                // The quantity string is shown exactly as the variant holds it.
                productVariant.text =
                    manageInventoryStockProductDetails.variant.quantity
                // Asks every view whose content changed in this bind to be measured again.
                productName.requestLayout()
                productBrand.requestLayout()
                productPrice.requestLayout()
                productVariant.requestLayout()
                stockBadge.requestLayout()
            }
        }
    }
}

/**
 * Root click listener that passes the variant id of the holder's current item, read at click time,
 * to onEditProductClicked.
 */
class StockProductItemClickListener(
    private val onEditProductClicked: (String) -> Unit,
    private val delegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<ManageInventoryStockProductItem,
            ShopInventoryProductStockItemBinding>
) : View.OnClickListener {
    override fun onClick(view: View) {
        onEditProductClicked(delegateViewBindingViewHolder.item.product.variant.variantId)
    }
}
