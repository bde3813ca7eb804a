/*
 * Fills one CartPackageOptionView for a single package of the holder's cart product: image, title,
 * price text, company, counter and availability. Title and image clicks go through one shared
 * ProductTitleClickAction. Counter changes go through PackageOptionCountListener, and removal goes
 * through PackageDeleteAction. Each of these is built around this package and the callbacks passed
 * in. Each invoke overwrites the view's fields, and nothing is kept between calls.
 */
package com.velvinor.partner.cart.delegate

import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.cart.databinding.CartProductItemBinding
import com.velvinor.partner.cart.model.CartProductItem
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.packaging.CartPackageOptionView
import com.velvinor.partner.price.PackagePrice

internal class PackageOptionBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CartProductItem, CartProductItemBinding>,
    private val productPackage: CartProductPackage,
    private val price: PackagePrice,
    private val pricePerUnit: String,
    private val selectedCount: Int,
    private val onProductTitleClicked: (productId: Int) -> Unit,
    private val onPackageOptionCountChanged: (productPackage: CartProductPackage, number: Int) -> Unit,
    private val onPackageDeleteClicked: (productPackage: CartProductPackage) -> Unit,
) : (CartPackageOptionView) -> Unit {
    override fun invoke(view: CartPackageOptionView) {
        // A null imagePath shows the fallback. The same placeholder covers loading, null
        // and error.
        view.binding.image.load(holder.item.cartProduct.imagePath) {
            placeholder(R.drawable.product_image_placeholder)
            fallback(R.drawable.product_image_placeholder)
            error(R.drawable.product_image_placeholder)
            crossfade(true)
        }
        // The title is the product name plus the package layout. For example, unitNumber 6,
        // quantity 500 and unit ml give "Name - 6X500ml".
        val productNameWithDescription = holder.item.cartProduct.name +
                " - ${productPackage.productPackage.unitNumber}X" +
                "${productPackage.productPackage.quantity}${productPackage.productPackage.unit}"

        val onTitleClickAction = ProductTitleClickAction(onProductTitleClicked, productPackage)
        view.binding.productName.text = productNameWithDescription
        view.binding.productName.setOnClickListener { onTitleClickAction.invoke() }

        view.binding.image.setOnClickListener { onTitleClickAction.invoke() }

        // Shows subtotal minus discount, with no tax added: subTotal 120 and discount 20 give the
        // formatted 100. A positive applicableTax appends the GST label in parentheses.
        val finalPriceText = price.let {
            Currency.formatCurrency(it.subTotal - it.discount, false)
        }.let { finalPrice ->
            if (price.applicableTax > 0) {
                finalPrice + " (+ ${view.context.getString(R.string.gst_label)})"
            } else finalPrice
        }
        view.binding.priceWithGstLabel.text = finalPriceText


        view.companyName = holder.item.cartProduct.companyName

        // Only available packages get the per-unit price text; for other packages, priceText is
        // not touched here.
        if (productPackage.isAvailable) {
            view.priceText = pricePerUnit
        }

        // The counter floor is 1, matching PackageOptionCountListener, which puts the count back
        // to 1 when it drops below.
        view.counter.minCount = 1

        view.counter.count = selectedCount
        view.onCountChanged = (
            PackageOptionCountListener(
                onPackageOptionCountChanged = onPackageOptionCountChanged,
                productPackage = productPackage,
                view = view
            )
        )

        view.onRemoveClicked = (
            PackageDeleteAction(
                onPackageDeleteClicked = onPackageDeleteClicked,
                productPackage = productPackage
            )
        )

        // Inverse of isAvailable, so an unavailable package is shown disabled.
        view.disableProduct = !productPackage.isAvailable
    }

}
