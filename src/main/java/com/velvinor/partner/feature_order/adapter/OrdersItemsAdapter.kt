/*
 * Shows a mixed orders list in a RecyclerView by registering one adapter delegate per row kind,
 * each built by OrderItemsDelegateFactory and given the click callbacks it needs. The adapter owns
 * a single mutable list that serves as its item source and its count. New data enters only through
 * updateItems, which diffs the old contents against the new list, swaps the contents in place and
 * then sends the computed changes to the adapter.
 */
package com.velvinor.partner.feature_order.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.PayloadDiffCallback
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.feature_order.delegate.OrderItemsDelegateFactory
import com.velvinor.partner.feature_order.model.OrdersItem
import com.velvinor.partner.feature_order.model.OrdersPackageItem

class OrdersItemsAdapter(
    onChallanItemClicked: (orderId: Int) -> Unit = {},
    onErrorButtonClicked: (failureType: FailureType?) -> Unit,
    onStartShoppingButtonClicked: () -> Unit,
    onReviewButtonClicked: (packageId: Int) -> Unit = {},
    onOrderDetailsClicked: (ordersPackagesItem: OrdersPackageItem) -> Unit = { _ -> },
) : AbsDelegationAdapter<List<OrdersItem>>() {

    // Backing list for every row; @JvmField exposes it to Java as a plain field with no getter.
    @JvmField
    val itemList = mutableListOf<OrdersItem>()


    init {
        // The base adapter and getItemCount both read this same list object, so updateItems
        // changes its contents rather than replacing it.
        items = itemList

        // Delegates are registered one per row kind; the click callbacks are passed through to the
        // delegates that use them.
        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createOrderItemDelegate(
                onReviewButtonClicked = onReviewButtonClicked,
                onOrderDetailsClicked = onOrderDetailsClicked
            )
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createChallanButtonItemDelegate(onChallanItemClicked)
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createPaidOrderItemDelegate()
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createOrderDateItemDelegate()
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createEmptyOrdersItemDelegate(
                onStartShoppingButtonClicked = onStartShoppingButtonClicked
            )
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createFilteredEmptyOrdersItemDelegate()
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createLoadingOrdersItemDelegate()
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createOrderErrorItemDelegate(onErrorButtonClicked)
        )

        delegatesManager.addDelegate(
            OrderItemsDelegateFactory.createOrderAmountItemDelegate()
        )
    }

    override fun getItemCount() = itemList.size

    fun updateItems(items: List<OrdersItem>) {
        // The diff must be computed before clear, since itemList still holds the old rows only
        // until then; for example, old [A, B] and new [B] yield one removal at position 0 if the
        // callback matches both B rows.
        val diff = DiffUtil.calculateDiff(PayloadDiffCallback.Default(itemList, items))
        itemList.clear()
        itemList.addAll(items)
        // Dispatching after the swap lets the RecyclerView get only the changed positions instead
        // of a full refresh.
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }
}
