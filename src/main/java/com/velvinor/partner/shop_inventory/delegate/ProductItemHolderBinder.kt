/*
 * Fills a product row each time the adapter binds an item: it starts an asynchronous image load,
 * sets the name, brand, variant list and subcategory badge, toggles the order check mark, and
 * wires a click that reports the item to the callback given at construction. All work runs inside
 * holder.bind, so it repeats for every item a recycled holder receives, and the badge and check
 * mark are set on every pass so a reused row drops the previous item's state.
 */
package com.velvinor.partner.shop_inventory.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.shop_inventory.databinding.ShopProductListItemBinding
import com.velvinor.partner.shop_inventory.model.ProductListProductItem
import com.velvinor.partner.shop_inventory.ui.DukaanSubProductCategoryPresenter
import com.velvinor.partner.shop_inventory.ui.ProductCardListItemImageListener
import com.velvinor.partner.shop_inventory.ui.ProductCardListItemQuantity

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

internal class ProductItemHolderBinder(
    private val onProductClicked: (ProductListProductItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<ProductListProductItem, ShopProductListItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ProductListProductItem, ShopProductListItemBinding>) = holder.bind {
        with(holder.binding.rootView) {
            val name = holder.item.name
            val localizedName = holder.item.localizedName
            val image = holder.item.imageUrl
            val company = holder.item.company
            val subCategory = holder.item.subCategory
            val variants = holder.item.variants
            // A product counts as ordered when at least one variant is selected; this drives the
            // check icon below.
            val hasOrder = holder.item.selectedVariants.isNotEmpty()

            val productImage = binding.productImage
            val imageLoader = Coil.imageLoader(productImage.context)
            // The same placeholder drawable is shown when the image URL is null (fallback) or when
            // loading fails (error); the listener receives this row's root view.
            val request = ImageRequest.Builder(productImage.context)
                .data(image)
                .target(productImage)
                .crossfade(true)
                .fallback(R.drawable.shop_inventory_product_image_placeholder)
                .error(R.drawable.shop_inventory_product_image_placeholder)
                .listener(ProductCardListItemImageListener(this))
                .build()
            imageLoader.enqueue(request)

            // With a non-blank localized name the format string combines both names; a null, empty
            // or whitespace-only localized name falls back to the plain name.
            binding.productName.text = when {
                localizedName?.isNotBlank() == true -> context.getString(
                    R.string.shop_inventory_product_name_with_localization,
                    name,
                    localizedName,
                )
                else -> name
            }

            binding.productBrand.text =
                HtmlCompat.fromHtml(context.getString(R.string.shop_inventory_product_by_brand, company), 63)

            // Each variant becomes text through ProductCardListItemQuantity, joined with " / "; an
            // empty variant list yields an empty string.
            binding.productSkus.text = variants.joinToString(separator = " / ", transform = ProductCardListItemQuantity)
            if (subCategory != null) {
                // Mapped by ordinal of the sub category
                val presenter = when (subCategory.ordinal) {
                    0 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_npk)
                    1 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_npk_plus)
                    2 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_secondary_nutrients)
                    3 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_micronutrients)
                    4 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_organic)
                    5 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_acaricide)
                    6 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_insecticide)
                    7 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_bactericide)
                    8 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_fungicide)
                    9 -> DukaanSubProductCategoryPresenter(R.string.dukaan_sub_category_rodenticide)
                    else -> throw NoWhenBranchMatchedException()
                }
                binding.subcategoryBadge.setText(presenter.nameRes)
                binding.subcategoryBadge.isVisible = true
            } else {
                binding.subcategoryBadge.isVisible = false
            }
            binding.checkIcon.isVisible = hasOrder
            binding.productName.requestLayout()
            binding.productBrand.requestLayout()
            binding.productSkus.requestLayout()
            binding.subcategoryBadge.requestLayout()
        }

        // The listener is replaced on every bind and reads holder.item when tapped, so it reports
        // whatever item the holder holds at that moment.
        holder.binding.rootView.setOnClickListener {
            onProductClicked(holder.item)
        }

    }
}
