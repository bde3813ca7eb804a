/*
 * A RecyclerView adapter shows an order summary as a list of mixed row types, each drawn by a
 * delegate from one factory. The four constructor callbacks go to the delegates for the address,
 * out-of-stock banner, price details and error rows, so clicks in those rows reach the caller.
 * Rows are held in itemList.
 */
package com.velvinor.partner.checkout.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.partner.checkout.delegate.OrderSummaryItemsDelegateFactory
import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.domain.FailureType

class OrderSummaryItemsAdapter(
    onChangeClicked: () -> Unit,
    onViewOOSItemsClicked: () -> Unit,
    onErrorButtonClicked: (FailureType) -> Unit,
    onSuccessInfoClick: (View) -> Unit
) : AbsDelegationAdapter<List<OrderSummaryItem>>() {

    /**
     * Callers change this list in place; the adapter never copies it.
     */
    val itemList: MutableList<OrderSummaryItem> = mutableListOf()

    init {
        // The base class now reads the same list object, so in-place edits show up without
        // reassigning items.
        items = itemList

        // Registration order decides which delegate is asked first for a view type
        delegatesManager.addDelegate(OrderSummaryItemsDelegateFactory.createProgressItemDelegate())
        delegatesManager.addDelegate(OrderSummaryItemsDelegateFactory.createLoadingItemDelegate())
        delegatesManager.addDelegate(
            OrderSummaryItemsDelegateFactory.createDeliveryAddressItemDelegate(onChangeClicked)
        )
        delegatesManager.addDelegate(
            OrderSummaryItemsDelegateFactory.createOOSBannerItemDelegate(onViewOOSItemsClicked)
        )
        delegatesManager.addDelegate(OrderSummaryItemsDelegateFactory.createAvailableItemDelegate())
        delegatesManager.addDelegate(OrderSummaryItemsDelegateFactory.createOOSPackagesItemDelegate())
        delegatesManager.addDelegate(
            OrderSummaryItemsDelegateFactory.createPriceDetailsItemDelegate(onSuccessInfoClick)
        )
        delegatesManager.addDelegate(
            OrderSummaryItemsDelegateFactory.createErrorItemDelegate(onErrorButtonClicked)
        )
    }

    /**
     * Counting itemList gives the same size as items, since both refer to one list.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
