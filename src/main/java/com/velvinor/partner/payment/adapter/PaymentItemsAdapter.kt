/*
 * Shows the payment screen's list by handing each PaymentItem to a view delegate from
 * PaymentItemDelegateFactory, and passes the click callbacks to the delegates that use them. The
 * base adapter and this class share one mutable list, which updateItems rewrites in place and
 * diffs. Callbacks default to no-ops.
 */
package com.velvinor.partner.payment.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.velvinor.lib_ui.recycler_view.SimpleDiffCallback
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.payment.delegate.PaymentItemDelegateFactory
import com.velvinor.partner.payment.model.PaymentItem

class PaymentItemsAdapter(
    onPaymentClicked: (PaymentMethod) -> Unit = {},
    onPayLaterClicked: () -> Unit = {},
    onCopyIconClicked: (String) -> Unit = {},
    onErrorButtonClicked: (FailureType) -> Unit = {},
    onActionButtonClick: () -> Unit = {},
    onPODAction: (Boolean) -> Unit = {}
) : AbsDelegationAdapter<List<PaymentItem>>() {

    override fun getItemCount(): Int = itemList.size

    // Must stay above init, since initializers and init blocks run in source order; below it, init
    // would assign null to items.
    val itemList: MutableList<PaymentItem> = mutableListOf()

    init {
        // The base class holds this same list instance, so in-place edits to itemList reach the
        // delegates without reassigning items.
        items = itemList
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentAmountItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentPayItemDelegate(onActionButtonClick)
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentSubHeadItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentLoadingItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentPelraVexBannerItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentProgressItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentNoCreditItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPriceDetailsItemDelegate()
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentErrorItemDelegate(onErrorButtonClicked)
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentMethodItemDelegate(
                onPaymentMethodClicked = onPaymentClicked,
                onPODAction = onPODAction
            )
        )
        // Shares onPODAction with the payment method delegate, so both rows report to one handler.
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentOnDeliveryDisabledDelegate(onPODAction)
        )

        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentPayLaterItemDelegate(onPayLaterClicked)
        )
        delegatesManager.addDelegate(
            PaymentItemDelegateFactory.createPaymentBankItemDelegate(onCopyIconClicked)
        )
    }

    fun updateItems(items: List<PaymentItem>) {
        // The diff runs before clearing because the callback is given itemList itself; clearing
        // first would diff from an empty list. An empty old list and three new items give one
        // insertion of three rows at position 0.
        val result = DiffUtil.calculateDiff(SimpleDiffCallback.Default(itemList, items))
        itemList.clear()
        itemList.addAll(items)
        // Applies the diff as targeted notify calls on this adapter rather than a full refresh.
        result.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

}
