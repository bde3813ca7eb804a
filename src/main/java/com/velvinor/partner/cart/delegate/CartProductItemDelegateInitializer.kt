/*
 * Connects cart product rows in an adapter-delegate list to their three callbacks. On holder
 * creation, invoke registers a CartProductItemPayloadBinder on the holder, handing it the same
 * callbacks. updatePackages syncs the row's packaging-option views with a map of packages to
 * prices: it binds one option per map entry, keyed by package id, then removes any option view
 * whose id is not among the packages of the holder's current item.
 */
package com.velvinor.partner.cart.delegate

import android.view.View
import androidx.core.view.children
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartProductItemBinding
import com.velvinor.partner.cart.model.CartProductItem
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.price.PackagePrice

class CartProductItemDelegateInitializer(
    private val onProductTitleClicked: (productId: Int) -> Unit,
    private val onPackageOptionCountChanged: (cartPackage: CartProductPackage, newCount: Int) -> Unit,
    private val onPackageDeleteClicked: (cartPackage: CartProductPackage) -> Unit,
) : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<CartProductItem, CartProductItemBinding>) -> Unit {
    /**
     * Runs once per holder; the library invokes the registered bind action each time that holder
     * is bound.
     */
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<CartProductItem, CartProductItemBinding>
    ) {
        holder.bind(
            CartProductItemPayloadBinder(
                holder = holder,
                onProductTitleClicked = onProductTitleClicked,
                onPackageOptionCountChanged = onPackageOptionCountChanged,
                onPackageDeleteClicked = onPackageDeleteClicked
            )
        )
    }

    companion object {
        @JvmStatic
        fun updatePackages(
            holder: AdapterDelegateViewBindingViewHolder<CartProductItem, CartProductItemBinding>,
            onProductTitleClicked: (productId: Int) -> Unit,
            onPackageOptionCountChanged: (cartPackage: CartProductPackage, newCount: Int) -> Unit,
            onPackageDeleteClicked: (cartPackage: CartProductPackage) -> Unit,
            packagePrices: Map<CartProductPackage, PackagePrice>,
        ) {
            for ((cartPackage, price) in packagePrices) {
                val count = cartPackage.count
                // The text is the formatted price followed by a slash and the base unit; for
                // example, "2.50/kg" if formatCurrency yields "2.50" and the base unit is "kg".
                val unitPriceText = Currency.formatCurrency(price.pricePerUnit, false) + "/" +
                    cartPackage.productPackage.baseUnit
                // Options are keyed by the package id, and the removal step below compares those
                // ids against the child view ids.
                holder.binding.packagingOptions.bindOption(
                    cartPackage.productPackage.id,
                    PackageOptionBinder(
                        holder,
                        cartPackage,
                        price,
                        unitPriceText,
                        count,
                        onProductTitleClicked,
                        onPackageOptionCountChanged,
                        onPackageDeleteClicked
                    )
                )
            }
            // Remove option views whose package is no longer part of the cart product
            val packagingOptions = holder.binding.packagingOptions
            // Presence is checked against the holder's current item, not the packagePrices map. A
            // package missing from the map keeps its view, while a package dropped from the item
            // loses its view.
            val presentOptionIds = holder.item.cartProduct.productPackages.map { it.productPackage.id }
            val absentIds = packagingOptions.children.map { it.id }.toMutableList()
            // Example: with child ids 1, 2 and 3 and present ids 1 and 3, only id 2 is left to
            // remove.
            absentIds.removeAll(presentOptionIds)
            if (absentIds.isNotEmpty()) {
                for (id in absentIds) {
                    packagingOptions.removeView(packagingOptions.findViewById<View>(id))
                }
            }
        }
    }
}
