/*
 * Builds the AdapterDelegates for lists of OrdersItem, one delegate for each kind of row. Each
 * call joins a binding factory, a matcher, an inflater provider and a holder block through
 * adapterDelegateViewBinding. Callback parameters go into the block's constructor, so they stay
 * fixed for the life of the delegate. In an AdapterDelegatesManager the first registered delegate
 * whose matcher accepts an item draws it, so the matchers of delegates that share one adapter
 * should not overlap.
 */
package com.velvinor.partner.feature_order.delegate

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_order.databinding.LoadingItemViewBinding
import com.velvinor.partner.feature_order.databinding.OrdersAmountItemViewBinding
import com.velvinor.partner.feature_order.databinding.OrdersChallanButtonItemViewBinding
import com.velvinor.partner.feature_order.databinding.OrdersDateItemViewBinding
import com.velvinor.partner.feature_order.databinding.OrdersEmptyItemViewBinding
import com.velvinor.partner.feature_order.databinding.OrdersPackageItemViewBinding
import com.velvinor.partner.feature_order.databinding.PayedOrdersItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersAmountItem
import com.velvinor.partner.feature_order.model.OrdersChallanButtonItem
import com.velvinor.partner.feature_order.model.OrdersDateItem
import com.velvinor.partner.feature_order.model.OrdersEmptyItem
import com.velvinor.partner.feature_order.model.OrdersErrorItem
import com.velvinor.partner.feature_order.model.OrdersFilteredEmptyItem
import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.OrdersLoadingItem
import com.velvinor.partner.feature_order.model.OrdersPackageItem
import com.velvinor.partner.feature_order.model.PaidOrdersItem

/** Delegates of the orders and payments lists, each joined from its matcher, inflaters and binder. */
object OrderItemsDelegateFactory {

    /**
     * Both callbacks are held by one OrderItemDelegateBinder, which every view holder of this
     * delegate shares. The review callback receives an Int package id and the details callback
     * receives the whole OrdersPackageItem.
     */
    fun createOrderItemDelegate(
        onReviewButtonClicked: (packageId: Int) -> Unit,
        onOrderDetailsClicked: (ordersPackagesItem: OrdersPackageItem) -> Unit
    ): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersPackageItem, OrdersItem, OrdersPackageItemViewBinding>(
            OrderPackageItemViewBinder, OrderPackageItemMatcher, OrderItemInflater,
            OrderItemDelegateBinder(onReviewButtonClicked, onOrderDetailsClicked)
        )

    /**
     * ChallanButtonItemBinder is built once here and serves every button row. Its callback's only
     * argument is an Int named orderId.
     */
    fun createChallanButtonItemDelegate(onChallanItemClicked: (orderId: Int) -> Unit): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersChallanButtonItem, OrdersItem, OrdersChallanButtonItemViewBinding>(
            ChallanButtonItemViewBindingFactory, ChallanButtonItemPredicate, ChallanButtonItemInflaterProvider,
            ChallanButtonItemBinder(onChallanItemClicked)
        )

    /**
     * Unlike the other methods, this one passes a lambda as the inflater provider: it builds
     * PaidOrderItemLayoutInflater from the parent and casts the result. That cast throws
     * ClassCastException when the view holder is created if the object is not a LayoutInflater.
     */
    fun createPaidOrderItemDelegate(): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<PaidOrdersItem, OrdersItem, PayedOrdersItemViewBinding>(
            PaidOrderItemViewBinder, PaidOrderItemPredicate, { PaidOrderItemLayoutInflater(it) as LayoutInflater },
            PaidOrderItemBinder
        )

    /**
     * OrdersDateItemHolderInit is passed as a shared value, not constructed for each call, as are
     * the blocks of the filtered-empty, loading and amount delegates.
     */
    fun createOrderDateItemDelegate(): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersDateItem, OrdersItem, OrdersDateItemViewBinding>(
            OrdersDateItemBindingInflater, OrdersDateItemPredicate, OrdersDateItemInflaterFromParent,
            OrdersDateItemHolderInit
        )

    /**
     * Empty and filtered-empty rows use the same OrdersEmptyItemViewBinding layout, and only this
     * one receives a button callback.
     */
    fun createEmptyOrdersItemDelegate(onStartShoppingButtonClicked: () -> Unit): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersEmptyItem, OrdersItem, OrdersEmptyItemViewBinding>(
            EmptyOrdersItemViewBindingFactory, EmptyOrdersItemPredicate, EmptyOrdersItemInflaterProvider,
            EmptyOrdersItemBinder(onStartShoppingButtonClicked)
        )

    /**
     * It shares the empty layout with createEmptyOrdersItemDelegate but has its own item type and
     * matcher, so both can sit in one adapter as long as their matchers keep the two items apart.
     */
    fun createFilteredEmptyOrdersItemDelegate(): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersFilteredEmptyItem, OrdersItem, OrdersEmptyItemViewBinding>(
            FilteredEmptyOrdersItemViewBindingFactory, FilteredEmptyOrdersItemPredicate,
            FilteredEmptyOrdersItemInflaterProvider, FilteredEmptyOrdersItemBinder
        )

    fun createLoadingOrdersItemDelegate(): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersLoadingItem, OrdersItem, LoadingItemViewBinding>(
            LoadingOrdersItemBindingInflater, LoadingOrdersItemPredicate, LoadingOrdersItemInflaterFromParent,
            LoadingOrdersItemHolderInit
        )

    /**
     * The callback accepts a nullable FailureType, unlike the non-null one of the challan and home
     * error delegates.
     */
    fun createOrderErrorItemDelegate(onErrorButtonClicked: (failureType: FailureType?) -> Unit): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersErrorItem, OrdersItem, ErrorLayoutBinding>(
            OrderErrorItemBindingInflater, OrderErrorItemMatcher, OrderErrorItemInflaterFromParent,
            OrderErrorItemBinder(onErrorButtonClicked)
        )

    fun createOrderAmountItemDelegate(): AdapterDelegate<List<OrdersItem>> =
        adapterDelegateViewBinding<OrdersAmountItem, OrdersItem, OrdersAmountItemViewBinding>(
            OrdersAmountItemBindingInflater, OrdersAmountItemPredicate, OrdersAmountItemInflaterFromParent,
            OrdersAmountItemHolderInit
        )
}
