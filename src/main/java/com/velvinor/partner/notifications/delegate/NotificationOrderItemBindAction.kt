/*
 * Binds one order-change notification into a recycled list row, with a full path and a partial
 * path chosen by the RecyclerView payloads. An empty payload list fills every view: ids, image,
 * texts and the SKU price table, then the accept/deny state and the button state through the two
 * helper extensions. A non-empty list redraws only the parts named in its first entry, using the
 * same two helpers. The holder's current item is read on each call, so one action per holder
 * serves every rebind.
 */
package com.velvinor.partner.notifications.delegate

import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.notifications.databinding.NotificationOrderItemBinding
import com.velvinor.partner.notifications.model.NotificationOrderItem

/**
 * Handed to the holder's bind block and called with the payloads list each time the row is bound.
 */
class NotificationOrderItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationOrderItem, NotificationOrderItemBinding>,
    private val onOrderUpdateAcceptOrDeny: (NotificationOrderItem, Boolean) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloadHolder: List<Any>) {
        // Empty means a full bind, for a new item or one with no diff payload. Non-empty means the
        // same item changed in place, so only the marked parts are redrawn.
        if (payloadHolder.isNotEmpty()) {
            // The first entry holds the set of changed parts
            @Suppress("UNCHECKED_CAST")
            val payloads = (payloadHolder[0] as Collection<NotificationOrderItem.Payload>)
            // The two checks are independent, so a set holding both payloads redraws both parts
            // and an unknown payload redraws neither.
            if (payloads.contains(NotificationOrderItem.Payload.ACCEPT_STATE_CHANGED)) {
                holder.bindAcceptState(
                    onOrderUpdateAcceptOrDeny,
                    holder.item.notification.isAccepted
                )
            }
            if (payloads.contains(NotificationOrderItem.Payload.RESPOND_STATE_CHANGED)) {
                holder.changeButtonStates(holder.item.currentUserRespond)
            }
        } else {
            val notification = holder.item.notification
            with(holder.binding) {
                // The order id and product id are joined by a hyphen, e.g. order 1052 and product
                // 7 give "1052-7".
                orderId.text = "${notification.orderId}-${notification.productId}"
                val imageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                    .data(notification.imagePath)
                    .target(image)
                    .error(R.drawable.notification_order_image_placeholder)
                    .placeholder(R.drawable.notification_order_image_placeholder)
                    .crossfade(true)
                    .build()
                imageLoader.enqueue(request)
                name.text = notification.productName
                company.text = notification.companyName
                // The unit is appended with no space, e.g. 5 and "kg" give "5kg".
                val quantityBefore = "${notification.quantityBefore}${notification.unit}"
                val quantityAfter = "${notification.quantityAfter}${notification.unit}"
                message.text = holder.context.getString(
                    R.string.order_quantity_changed_message,
                    quantityBefore,
                    quantityAfter
                )

                // Rows left from the item last bound to this recycled view are removed and the
                // tracking list is cleared before new rows are added, so rows do not pile up
                // across binds.
                for (row in skuChangeTable.skuRows) {
                    skuChangeTable.removeView(row)
                }
                skuChangeTable.skuRows.clear()
                if (notification.skus.isNotEmpty()) {
                    skuChangeTable.isVisible = true
                    notification.skus.forEach {
                        // Each price is formatted without rounding and then suffixed with the
                        // unit, e.g. "/kg".
                        skuChangeTable.addSkuChangedRow(
                            sku = it.name,
                            pricePerUnitBefore = Currency.formatCurrency(it.priceBefore, round = false)
                                .plus("/${notification.unit}"),
                            pricePerUnitAfter = Currency.formatCurrency(it.priceAfter, round = false)
                                .plus("/${notification.unit}")
                        )
                    }
                } else {
                    skuChangeTable.isVisible = false
                }
                // These are the same helpers the partial path uses, so both paths leave the
                // buttons in the same state.
                holder.bindAcceptState(onOrderUpdateAcceptOrDeny, holder.item.notification.isAccepted)
                holder.changeButtonStates(holder.item.currentUserRespond)
            }
        }
        // This runs on both paths, so the time field stays hidden on every bind.
        holder.binding.time.isVisible = false
    }
}
