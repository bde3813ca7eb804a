/*
 * Rebuilds a product row's package views on bind. A full bind, which has an empty payload list,
 * always redraws. A partial bind redraws only when its first payload is a collection containing
 * PRICES_CHANGED. Both branches call updatePackages with the holder's current item prices and the
 * three callbacks passed in.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.databinding.CartProductItemBinding
import com.velvinor.partner.cart.model.CartProductItem
import com.velvinor.partner.domain.CartProductPackage

internal class CartProductItemPayloadBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CartProductItem, CartProductItemBinding>,
    private val onProductTitleClicked: (productId: Int) -> Unit,
    private val onPackageOptionCountChanged: (productPackage: CartProductPackage, number: Int) -> Unit,
    private val onPackageDeleteClicked: (productPackage: CartProductPackage) -> Unit,
) : (List<Any>) -> Unit {

    override fun invoke(payloadHolder: List<Any>) {

        // An empty list means a full bind, such as a newly shown or recycled row, so the packages
        // must be drawn no matter what changed.
        if (payloadHolder.isEmpty()) {
            CartProductItemDelegateInitializer.updatePackages(
                holder = holder,
                onProductTitleClicked = onProductTitleClicked,
                onPackageOptionCountChanged = onPackageOptionCountChanged,
                onPackageDeleteClicked = onPackageDeleteClicked,
                packagePrices = holder.item.prices
            )

        } else if (payloadHolder[0] is Collection<*>) {
            // Only the first payload is inspected. If it is not a collection, or does not contain
            // PRICES_CHANGED, the row is left as it is.
            val listOfPayload = payloadHolder[0] as Collection<*>
            if (listOfPayload.contains(CartProductItem.Payload.PRICES_CHANGED)) {
                CartProductItemDelegateInitializer.updatePackages(
                    holder = holder,
                    onProductTitleClicked = onProductTitleClicked,
                    onPackageOptionCountChanged = onPackageOptionCountChanged,
                    onPackageDeleteClicked = onPackageDeleteClicked,
                    packagePrices = holder.item.prices
                )
            }
        }
    }
}
