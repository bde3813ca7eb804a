/*
 * Turns a tap on a product request row into a call of onProductRequestClicked. The callback
 * receives the item's request type, notification id, product id and product class rather than the
 * item itself.
 */
package com.velvinor.partner.notifications.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.notifications.model.NotificationProductRequestItem

/**
 * The holder is typed to NotificationProductRequestItem, so its fields are read without a cast.
 */
internal class ProductRequestClickListener(
    private val onProductRequestClicked: (productRequestType: NotificationProductRequestItem.ProductRequestType, notificationId: Int,
                                    productId: Int, productClass: String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationProductRequestItem, *>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Fields are read from holder.item at click time, so a rebound holder reports its current
        // item.
        onProductRequestClicked(
            holder.item.productRequestType,
            holder.item.notificationId,
            holder.item.productId,
            holder.item.productClass,
        )
    }
}
