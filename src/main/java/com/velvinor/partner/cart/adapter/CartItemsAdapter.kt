/*
 * Builds the RecyclerView adapter for the cart screen. It shows loading, progress, empty, product,
 * price-details, contact and error rows, and each row type is drawn by a delegate from
 * CartItemDelegateFactory. The constructor passes each callback to the delegate whose rows raise
 * it, so row clicks reach the caller. The displayed data is the mutable itemList.
 */
package com.velvinor.partner.cart.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.cart.delegate.CartItemDelegateFactory
import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.FailureType

class CartItemsAdapter(
    onStartShoppingClicked: () -> Unit,
    onPackageOptionCountChanged: (cartPackage: CartProductPackage, newCount: Int) -> Unit,
    onPackageDeleteClicked: (cartPackage: CartProductPackage) -> Unit,
    onContactPhoneNumberClicked: (phoneNumber: String) -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit = {},
    onProductTitleClicked: (Int) -> Unit = {},
    onSuccessInfoClick: (anchor: View) -> Unit
) : AbsDelegationAdapter<List<CartItem>>() {

    // This list is public and mutable. Because items refers to this same list, changing it changes
    // what is shown, and this class sends no change notifications itself.
    val itemList = ArrayList<CartItem>()

    init {
        // The same instance is assigned rather than a copy, which keeps items and itemList in
        // sync.
        items = itemList

        // Each delegate gets the next view type in the order it is added here.
        delegatesManager.addDelegate(CartItemDelegateFactory.createCartLoadingItemDelegate())
        delegatesManager.addDelegate(CartItemDelegateFactory.createCartProgressItemDelegate())
        delegatesManager.addDelegate(
            CartItemDelegateFactory.createCartEmptyItemDelegate(
                onStartShoppingClicked = onStartShoppingClicked
            )
        )
        delegatesManager.addDelegate(
            CartItemDelegateFactory.createCartProductItemDelegate(
                onProductTitleClicked = onProductTitleClicked,
                onPackageOptionCountChanged = onPackageOptionCountChanged,
                onPackageDeleteClicked = onPackageDeleteClicked
            )
        )

        delegatesManager.addDelegate(
            CartItemDelegateFactory.createCartPriceDetailsItemDelegate(
                onSuccessInfoClick = onSuccessInfoClick
            )
        )
        delegatesManager.addDelegate(
            CartItemDelegateFactory.createCartContactItemDelegate(
                onContactPhoneNumberClicked = onContactPhoneNumberClicked
            )
        )
        delegatesManager.addDelegate(
            CartItemDelegateFactory.createCartErrorItemDelegate(
                onErrorButtonClicked = onErrorButtonClicked
            )
        )
    }

    // The count comes from itemList, which is the same list as items, so the count and the bound
    // rows agree.
    override fun getItemCount(): Int {
        return itemList.size
    }
}
