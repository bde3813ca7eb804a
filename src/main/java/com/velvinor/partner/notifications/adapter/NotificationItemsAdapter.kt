/*
 * Shows notification items in a RecyclerView, handing each item to a view delegate registered with
 * the delegates manager and passing click and timer callbacks into those delegates. The adapter
 * owns one mutable list and gives it to the base class as its items, so later changes edit that
 * same list in place. New data arrives through updateItems, which diffs the old contents against
 * the new ones, copies the new ones in and sends fine-grained change notifications.
 */
package com.velvinor.partner.notifications.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.notifications.delegate.NotificationItemsDelegateFactory
import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem
import com.velvinor.partner.notifications.model.NotificationItem
import com.velvinor.partner.notifications.model.NotificationOrderItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import com.velvinor.partner.notifications.model.NotificationPromotionItem

/**
 * Only onErrorButtonClicked has to be supplied; every other callback defaults to doing nothing.
 */
class NotificationItemsAdapter(
    onOrderItemModificationAction: (NotificationOrderItem, Boolean) -> Unit = { _, _ -> },
    onConfirmFarmerRequestClicked: (NotificationFarmerRequestItem, List<String>) -> Unit = { _, _ -> },
    onFarmerRequestNothingAvailableClicked: (NotificationFarmerRequestItem) -> Unit = { },
    onPromotionClicked: (NotificationPromotionItem) -> Unit = {},
    onErrorButtonClicked: (FailureType) -> Unit,
    onProductRequestClicked: (NotificationProductRequestItem.ProductRequestType, Int, Int, String) -> Unit = { _, _, _, _ -> },
    onTimeExpired: (Int) -> Unit = {}
) : AbsDelegationAdapter<List<NotificationItem>>() {

    val itemList = mutableListOf<NotificationItem>()

    override fun getItemCount(): Int = itemList.size

    init {
        // Makes the base class's items the same list object as itemList, so the in-place edits in
        // updateItems are what the delegates bind from.
        items = itemList
        // Each item type needs a matching delegate here; the product request delegate also gets
        // onTimeExpired.
        delegatesManager.addDelegate(NotificationItemsDelegateFactory.createNotificationOrderItemDelegate(onOrderItemModificationAction))
        delegatesManager.addDelegate(NotificationItemsDelegateFactory.createNotificationFarmerREquestItemDelegate(onConfirmFarmerRequestClicked, onFarmerRequestNothingAvailableClicked))
        delegatesManager.addDelegate(NotificationItemsDelegateFactory.createNotificationPromotionItemDelegate(onPromotionClicked))
        delegatesManager.addDelegate(NotificationItemsDelegateFactory.createNotificationErrorItemDelegate(onErrorButtonClicked))
        delegatesManager.addDelegate(NotificationItemsDelegateFactory.createNotificationEmptyItemDelegate())
        delegatesManager.addDelegate(NotificationItemsDelegateFactory.createNotificationLoadingItemDelegate())
        delegatesManager.addDelegate(
            NotificationItemsDelegateFactory.createNotificationProductRequestItemDelegate(
                onProductRequestClicked,
                onTimeExpired
            )
        )
    }

    internal fun updateItems(items: List<NotificationItem>) {
        // calculateDiff runs synchronously, so the diff is finished while itemList still holds the
        // old contents, before the clear below.
        val result = DiffUtil.calculateDiff(SimpleDiffCallback.Default(
            itemList,
            items
        ))
        itemList.apply {
            clear()
            addAll(items)
        }
        // Notifications are sent after the swap, so rebinds read the new data; for example, old
        // [A, B] and new [A, C, B] give one insert at position 1.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
