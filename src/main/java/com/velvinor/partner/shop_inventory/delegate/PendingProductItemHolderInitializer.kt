/*
 * Sets up a pending product card. Two paths report the variant id of the holder's current item
 * through onEditProductClicked: a tap on the card root and the card's own onEditClicked callback.
 * The bind block fills image, name, brand and quantity from that variant. The root listener and
 * the callback are installed once, when the holder is created, and read holder.item only when they
 * fire, so after recycling they report whichever item was bound last.
 */
package com.velvinor.partner.shop_inventory.delegate

import android.view.View
import androidx.core.text.HtmlCompat
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopInventoryProductEditItemBinding
import com.velvinor.partner.shop_inventory.model.ManageInventoryPendingProductItem
import com.velvinor.partner.shop_inventory.ui.ProductCardEditClickListener
import com.velvinor.partner.shop_inventory.ui.ProductCardEditItemImageListener

class PendingProductItemHolderInitializer(
    private val onEditProductClicked: (String) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<ManageInventoryPendingProductItem,
        ShopInventoryProductEditItemBinding>, Unit> {
    override fun invoke(
        delegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<ManageInventoryPendingProductItem,
                ShopInventoryProductEditItemBinding>
    ) {
        // The lambda reads item when it runs, not when it is assigned, so it follows rebinding.
        delegateViewBindingViewHolder.binding.rootView.onEditClicked = {
            onEditProductClicked(delegateViewBindingViewHolder.item.product.variant.variantId)
        }
        delegateViewBindingViewHolder.binding.rootView.setOnClickListener(
            PendingProductItemClickListener(
                onEditProductClicked,
                delegateViewBindingViewHolder
            )
        )

        // Runs on every bind, including rebinds after recycling, so each field is written every
        // time to overwrite the previous item's values.
        delegateViewBindingViewHolder.bind {
            val view = delegateViewBindingViewHolder.binding.rootView
            val manageInventoryPendingProductDetails = delegateViewBindingViewHolder.item.product
            val variant = manageInventoryPendingProductDetails.variant
            with(view.binding) {
                val lastLoadedImageUrl = variant.imageThumbnailUrl
                // The placeholder shows when the URL is null (fallback) and when loading fails
                // (error); the listener sets the image background to match.
                productImage.load(lastLoadedImageUrl) {
                    crossfade(true)
                    fallback(R.drawable.shop_inventory_product_image_placeholder)
                    error(R.drawable.shop_inventory_product_image_placeholder)
                    listener(ProductCardEditItemImageListener(view))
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
                // renders as styling rather than as literal tags.
                productBrand.text =
                    HtmlCompat.fromHtml(
                        view.context.getString(
                            R.string.shop_inventory_product_by_brand,
                            variant.companyName
                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                // The quantity string is shown exactly as the variant holds it.
                productVariant.text =
                    manageInventoryPendingProductDetails.variant.quantity
                // Asks each of the three text views to be measured again after its text changes.
                productName.requestLayout()
                productBrand.requestLayout()
                productVariant.requestLayout()
            }
            // Unlike the root listener, this one is set inside bind, so every bind creates a new
            // ProductCardEditClickListener around the card view.
            view.binding.editButton.setOnClickListener(
                ProductCardEditClickListener(view)
            )
        }
    }
}

/**
 * Root click listener that passes the variant id of the holder's current item, read at click time,
 * to onEditProductClicked.
 */
class PendingProductItemClickListener(
    private val onEditProductClicked: (String) -> Unit,
    private val delegateViewBindingViewHolder: AdapterDelegateViewBindingViewHolder<ManageInventoryPendingProductItem,
            ShopInventoryProductEditItemBinding>
) : View.OnClickListener {
    override fun onClick(view: View) {
        onEditProductClicked(delegateViewBindingViewHolder.item.product.variant.variantId)
    }
}
