/*
 * Fills an order-package row from its OrdersPackageItem, either fully or in part when the adapter
 * passes change payloads. A full bind sets the text, image, click listeners, status and enabled
 * state. A partial bind touches only status and enabled state and keeps the listeners from the
 * last full bind. Status drawing is shared through OrderItemDelegateBinder.
 */
package com.velvinor.partner.feature_order.delegate

import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.OrdersPackageItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersPackageItem

internal class OrderPackageItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<OrdersPackageItem, OrdersPackageItemViewBinding>,
    private val onReviewButtonClicked: (packageIndex: Int) -> Unit,
    private val onOrderDetailsClicked: (item: OrdersPackageItem) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloadHolder: List<Any>) {
        val orderPackage = holder.item.orderPackage
        // Only the first payload is read, and it must be a Collection of OrdersPackageItem.Payload
        // values.
        if (payloadHolder.isNotEmpty()) {
            // Partial rebind: only the changed parts named in the payload are updated
            (payloadHolder[0] as Collection<*>).apply {
                if (contains(OrdersPackageItem.Payload.STATUS_CHANGE)) {
                    OrderItemDelegateBinder.bindStatus(holder, orderPackage)
                }
                if (contains(OrdersPackageItem.Payload.IS_ENABLED_CHANGE)) {
                    holder.binding.rootView_.isEnabled = holder.item.isEnabled
                }
            }
        } else {
            holder.binding.name.text = orderPackage.productName
            // Shows units per piece, then quantity and unit: a packageUnit of 12 with a
            // packageQuantity of 3 and a unit of "kg" gives "4x3kg".
            holder.binding.sku.text =
                "${orderPackage.packageUnit/orderPackage.packageQuantity}x${orderPackage.packageQuantity}${orderPackage.unit}"
            holder.binding.company.text = orderPackage.companyName
            holder.binding.image.load(orderPackage.productImage) {
                crossfade(true)
                placeholder(R.drawable.order_image_placeholder)
                error(R.drawable.order_image_placeholder)
            }
            // The position is read when tapped, so it follows any moves since the bind.
            holder.binding.reviewButton.setOnClickListener {
                onReviewButtonClicked(holder.adapterPosition)
            }

            holder.binding.rootView_.setOnClickListener(OrderItemClickListener(holder) {
                onOrderDetailsClicked(holder.item)
            })

            OrderItemDelegateBinder.bindStatus(holder, orderPackage)
            holder.binding.rootView_.isEnabled = holder.item.isEnabled
        }
    }
}
