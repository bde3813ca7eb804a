/*
 * Each function wraps adapterDelegateViewBinding with a binding factory, a matcher choosing which
 * cart items the delegate takes, a layout inflater provider and a view holder block, giving
 * delegates for an adapter over List<CartItem>. The screen's callbacks go into the binder objects,
 * so taps in rows reach the caller through them. Where the third type argument is an underscore,
 * Kotlin infers the binding type from the pieces passed.
 */
package com.velvinor.partner.cart.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.cart.model.CartContactItem
import com.velvinor.partner.cart.model.CartEmptyItem
import com.velvinor.partner.cart.model.CartErrorItem
import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartPriceDetailsItem
import com.velvinor.partner.cart.model.CartProductItem
import com.velvinor.partner.cart.model.CartProgressItem
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

/** One list delegate for each kind of cart row, built from the cart's binding, matcher and binder blocks. */
object CartItemDelegateFactory {

    /**
     * No type arguments are written here, so the compiler takes all three from the four pieces
     * passed.
     */
    fun createCartLoadingItemDelegate(): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding(
            CartLoadingItemBindingFactory, CartLoadingItemFilter, CartLoadingItemInflater, CartLoadingItemDelegateBinder
        )

    /**
     * The progress row takes no callback, so all four pieces are shared single objects.
     */
    fun createCartProgressItemDelegate(): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding<CartProgressItem, CartItem, _>(
            CartProgressItemBindingFactory, CartProgressItemTypeMatcher, CartProgressItemInflater, CartProgressItemHolderInitializer
        )

    /**
     * The start-shopping callback takes no argument; its binder object is made once for this
     * delegate.
     */
    fun createCartEmptyItemDelegate(onStartShoppingClicked: () -> Unit): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding<CartEmptyItem, CartItem, _>(
            EmptyItemBindingInflater, CartEmptyItemMatcher, EmptyItemParentInflater, EmptyItemHolderBinder(onStartShoppingClicked)
        )

    /**
     * A tap on the title gives the product id, a count change gives the package and its new count,
     * and delete gives the package.
     */
    fun createCartProductItemDelegate(
        onProductTitleClicked: (productId: Int) -> Unit,
        onPackageOptionCountChanged: (cartPackage: CartProductPackage, newCount: Int) -> Unit,
        onPackageDeleteClicked: (cartPackage: CartProductPackage) -> Unit
    ): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding<CartProductItem, CartItem, _>(
            CartProductItemBindingFactory, CartProductItemMatcher, CartProductViewBindingInflater,
            CartProductItemDelegateInitializer(onProductTitleClicked, onPackageOptionCountChanged, onPackageDeleteClicked)
        )

    /**
     * The info callback receives the anchor View.
     */
    fun createCartPriceDetailsItemDelegate(onSuccessInfoClick: (anchor: View) -> Unit): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding<CartPriceDetailsItem, CartItem, _>(
            CartPriceDetailsItemBindingFactory, CartPriceDetailsItemFilter, CartPriceDetailsItemInflater,
            CartPriceDetailsItemBinder(onSuccessInfoClick)
        )

    /**
     * The contact callback receives the phone number as a String.
     */
    fun createCartContactItemDelegate(onContactPhoneNumberClicked: (phoneNumber: String) -> Unit): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding<CartContactItem, CartItem, _>(
            ContactItemBindingInflater, CartContactItemMatcher, ContactItemParentInflater,
            ContactItemHolderBinder(onContactPhoneNumberClicked)
        )

    /**
     * Unlike the others, the block is written inline: it runs once for each new view holder and,
     * through bind, registers an ErrorItemBinder made for that holder, which then runs on every
     * bind.
     */
    fun createCartErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<CartItem>> =
        adapterDelegateViewBinding<CartErrorItem, CartItem, ErrorLayoutBinding>(
            ErrorItemBindingInflater, CartErrorItemMatcher, ErrorItemParentInflater
        ) {
            // Here this is the view holder, so the binder can reach the holder's item and binding.
            bind(ErrorItemBinder(this, onErrorButtonClicked))
        }
}
