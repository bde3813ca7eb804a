/*
 * Builds the list delegates for the order summary screen, one per OrderSummaryItem subtype, plus
 * one delegate for the package rows inside nested lists. Each delegate is built with the
 * AdapterDelegates DSL from four blocks, in this order: a binding factory, a matcher, a
 * layout-inflater provider and a holder binder. Blocks are passed directly, without wrapping
 * lambdas. Binders that need a callback are constructed with it on each call. As
 * AvailableItemBinder and DeliveryAddressItemBinder show, a binder runs once when a row's holder
 * is created and registers the code that runs on every later bind.
 */
package com.velvinor.partner.checkout.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.checkout.databinding.CheckoutProgressItemBinding
import com.velvinor.partner.checkout.databinding.OrderSummaryAddressItemBinding
import com.velvinor.partner.checkout.databinding.OrderSummaryAvailableItemBinding
import com.velvinor.partner.checkout.databinding.OrderSummaryLoadingItemBinding
import com.velvinor.partner.checkout.databinding.OrderSummaryOosItemBinding
import com.velvinor.partner.checkout.databinding.OrderSummaryOosPackagesItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryAvailableItem
import com.velvinor.partner.checkout.model.OrderSummaryDeliveryAddressItem
import com.velvinor.partner.checkout.model.OrderSummaryErrorItem
import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryLoadingItem
import com.velvinor.partner.checkout.model.OrderSummaryOOSBannerItem
import com.velvinor.partner.checkout.model.OrderSummaryOOSPackagesItem
import com.velvinor.partner.checkout.model.OrderSummaryPriceDetailsItem
import com.velvinor.partner.checkout.model.OrderSummaryProgressItem
import com.velvinor.partner.checkout.model.PackageItem
import com.velvinor.partner.checkout_ui.databinding.PackageViewBinding
import com.velvinor.partner.checkout_ui.databinding.PricingLayoutBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import android.view.View

/** One list delegate for each kind of order summary row, built from the checkout binding, matcher and binder blocks. */
object OrderSummaryItemsDelegateFactory {

    /**
     * Shares the progress inflater and default inflater provider with the address list's progress
     * row.
     */
    fun createProgressItemDelegate(): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryProgressItem, OrderSummaryItem, CheckoutProgressItemBinding>(
            CheckoutProgressViewInflater, OrderSummaryProgressItemPredicate, DefaultLayoutInflaterProvider, ProgressItemBinder
        )

    /**
     * No callback is passed, so a loading row hands no user action back to the caller.
     */
    fun createLoadingItemDelegate(): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryLoadingItem, OrderSummaryItem, OrderSummaryLoadingItemBinding>(
            LoadingItemInflater, LoadingItemPredicate, LoadingItemDefaultInflater, LoadingItemDelegateBinding
        )

    /**
     * On each bind, the holder's action sets a new change-button listener that calls
     * onChangeClicked. It also rebuilds the address text, adding the italic landmark line only
     * when a landmark is present.
     */
    fun createDeliveryAddressItemDelegate(onChangeClicked: () -> Unit): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryDeliveryAddressItem, OrderSummaryItem, OrderSummaryAddressItemBinding>(
            DeliveryAddressItemBindingFactory,
            DeliveryAddressItemMatcher,
            DeliveryAddressItemLayoutInflater,
            DeliveryAddressItemBinder(onChangeClicked)
        )

    /**
     * The banner binder is built once per call, so every banner row created by this delegate
     * shares the same callback.
     */
    fun createOOSBannerItemDelegate(onViewOOSItemsClicked: () -> Unit): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryOOSBannerItem, OrderSummaryItem, OrderSummaryOosItemBinding>(
            OosBannerInflater, OosBannerPredicate, OosBannerDefaultInflater, OosBannerDelegateBinding(onViewOOSItemsClicked)
        )

    /**
     * AvailableItemBinder is one object shared by all holders, but the nested adapter and divider
     * it creates belong to each holder. On each bind, the nested list is refilled with only the
     * packages that are in stock.
     */
    fun createAvailableItemDelegate(): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryAvailableItem, OrderSummaryItem, OrderSummaryAvailableItemBinding>(
            AvailableItemBindingFactory,
            AvailableItemMatcher,
            AvailableItemLayoutInflater,
            AvailableItemBinder
        )

    /**
     * Takes no callback; the binder gets no way to report actions from these rows.
     */
    fun createOOSPackagesItemDelegate(): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryOOSPackagesItem, OrderSummaryItem, OrderSummaryOosPackagesItemBinding>(
            OOSPackagesItemBindingFactory, OOSPackagesItemMatcher, OOSPackagesItemLayoutInflater, OOSPackagesItemBinder
        )

    /**
     * The only callback here that takes a View, the same shape SuccessRewardInfoClickListener
     * passes on. It reaches PriceDetailsBinder unchanged.
     */
    fun createPriceDetailsItemDelegate(onSuccessInfoClick: (View) -> Unit): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryPriceDetailsItem, OrderSummaryItem, PricingLayoutBinding>(
            PriceDetailsBindingFactory, PriceDetailsMatcher, PriceDetailsLayoutInflater, PriceDetailsBinder(onSuccessInfoClick)
        )

    /**
     * Has the same FailureType callback shape as the address error delegate, but uses this file's
     * own inflater and predicate blocks.
     */
    fun createErrorItemDelegate(onErrorButtonClicked: (FailureType) -> Unit): AdapterDelegate<List<OrderSummaryItem>> =
        adapterDelegateViewBinding<OrderSummaryErrorItem, OrderSummaryItem, ErrorLayoutBinding>(
            ErrorItemInflater, ErrorItemPredicate,
            ErrorItemDefaultInflater,
            ErrorItemDelegateBinding(onErrorButtonClicked)
        )

    /** The package rows inside the available and out-of-stock blocks. */
    fun createProductItemDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PackageItem, Any, PackageViewBinding>(
            PackageViewBindingInflater, PackageItemPredicate, ProductItemLayoutInflater, PackageItemBinder
        )
}
