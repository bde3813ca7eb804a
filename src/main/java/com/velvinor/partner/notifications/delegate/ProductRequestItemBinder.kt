/*
 * Binds one product request notification into its row, acting as the function a holder runs on
 * every bind. With no payloads it does a full bind: it loads the image, resets colors to defaults,
 * lets the request type override texts, colors and the timer, then sets the click listener. With
 * payloads it only refreshes the background after a read-state change. For PENDING items it starts
 * a ProductRequestTimerRunnable on the main looper, which keeps the countdown text current and
 * reports expiry through onTimeExpired.
 */
package com.velvinor.partner.notifications.delegate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.NotificationItemBinding
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem.Payload
import com.velvinor.partner.notifications.model.NotificationProductRequestItem.ProductRequestType

/**
 * Holds one view holder; item, binding and context are read from the holder at each call, so every
 * bind sees the holder's current item.
 */
class ProductRequestItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationProductRequestItem, NotificationItemBinding>,
    private val onTimeExpired: (notificationId: Int) -> Unit,
    private val onProductRequestClicked: (
        productRequestType: ProductRequestType, notificationId: Int, productId: Int, productClass: String
    ) -> Unit
) :
    (List<@JvmSuppressWildcards Any>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(payloadHolder: List<Any>) {
        when {
            payloadHolder.isNotEmpty() -> {
                // Only the first payload is inspected, and it must itself be a list or the cast
                // throws ClassCastException.
                val payloadList = payloadHolder[0] as List<Any>
                when {
                    // A payload list without READ_STATE_CHANGED leaves the row untouched.
                    payloadList.contains(Payload.READ_STATE_CHANGED) -> {
                        holder.binding.rootView
                            .setBackgroundColor(
                                ContextCompat.getColor(
                                    holder.context,
                                    when (holder.item.productRequestType) {
                                        // These three types keep a grey background whatever the
                                        // read state; every other type turns white here without
                                        // consulting isNotificationRead, unlike the full bind
                                        // below.
                                        ProductRequestType.EXPIRED,
                                        ProductRequestType.DECLINED,
                                        ProductRequestType.NOT_AVAILABLE -> R.color.neutrals_grey_100
                                        else -> R.color.white
                                    }
                                )
                            )
                    }
                }
            }
            else -> {
                // The same placeholder drawable covers loading, a failed load and a null image.
                holder.binding.productImage.load(holder.item.image) {
                    placeholder(R.drawable.product_image_placeholder)
                    error(R.drawable.product_image_placeholder)
                    fallback(R.drawable.product_image_placeholder)
                    crossfade(true)
                }
                // Holders are recycled, so the timer starts hidden and only PENDING shows it
                // again.
                holder.binding.timerView.visibility = View.GONE
                // Unread rows get the lighter highlight and read rows white; the greyed types
                // below overwrite this.
                holder.binding.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.context,
                        if (holder.item.isNotificationRead) {
                            R.color.white
                        } else {
                            R.color.interactive_lighter
                        }
                    )
                )
                // Text colors go back to black before the type switch because only some types set
                // grey, and a recycled row may still carry grey from an earlier item.
                holder.binding.head.setTextColor(ContextCompat.getColor(holder.context, R.color.black))
                holder.binding.subText.setTextColor(ContextCompat.getColor(holder.context, R.color.black))
                when (holder.item.productRequestType) {
                    ProductRequestType.EXPIRED -> {
                        holder.binding.rootView
                            .setBackgroundColor(
                                ContextCompat.getColor(holder.context, R.color.neutrals_grey_100)
                            )
                        holder.binding.head
                            .setTextColor(
                                ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                            )
                        holder.binding.subText.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                        )
                        holder.binding.head.text = holder.getString(R.string.notification_offer_expired_title)
                        holder.binding.subText.text =
                            holder.getString(R.string.notification_offer_expired_sub_title, holder.item.sku)
                    }
                    // Keeps the read-state background and black text; the subtitle passes quantity
                    // before sku, so the string resource must take its arguments in that order.
                    ProductRequestType.PARTIAL_QUANTITY -> {
                        holder.binding.head
                            .text = holder.getString(R.string.notification_partial_qty_available_title)
                        holder.binding.subText.text =
                            holder.getString(
                                R.string.notification_partial_qty_available_sub_title,
                                holder.item.quantity, holder.item.sku
                            )
                    }
                    ProductRequestType.DECLINED -> {
                        holder.binding.head.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                        )
                        holder.binding.subText.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                        )
                        holder.binding.rootView
                            .setBackgroundColor(
                                ContextCompat.getColor(holder.context, R.color.neutrals_grey_100)
                            )
                        holder.binding.head.text = holder.getString(R.string.notification_decline_offer_title)
                        holder.binding.subText.text =
                            holder.getString(R.string.notification_decline_offer_sub_title, holder.item.sku)
                    }
                    // Only PENDING shows the timer; the runnable first runs on the main looper
                    // soon after this bind, then once a minute while time remains.
                    ProductRequestType.PENDING -> {
                        holder.binding.timerView.visibility = View.VISIBLE
                        val handler = Handler(Looper.getMainLooper())
                        holder.binding.head.text =
                            holder.getString(R.string.notification_place_your_order_title)
                        holder.binding.subText.text =
                            holder.getString(R.string.notification_place_your_order_sub_title, holder.item.sku)
                        handler.post(
                            ProductRequestTimerRunnable(
                                holder, onTimeExpired, handler
                            )
                        )
                    }
                    // Title and subtitle are both formatted with the product name rather than the
                    // sku.
                    ProductRequestType.NOT_AVAILABLE -> {
                        holder.binding.head.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                        )
                        holder.binding.subText.setTextColor(
                            ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                        )
                        holder.binding.rootView.setBackgroundColor(
                            ContextCompat.getColor(holder.context, R.color.neutrals_grey_100)
                        )
                        holder.binding.head.text =
                            holder.getString(R.string.notification_product_not_available_title, holder.item.name)
                        holder.binding.subText.text = holder.getString(
                            R.string.notification_product_not_available_sub_title, holder.item.name
                        )
                    }
                    // Gets only the default background and black text from above; no title or
                    // subtitle is set.
                    ProductRequestType.UNKNOWN -> {
                        //no op
                    }
                }
                // The click listener is replaced on every full bind and left as it was on payload
                // binds.
                holder.binding.rootView.setOnClickListener(
                    ProductRequestClickListener(
                        onProductRequestClicked,
                        holder
                    )
                )
            }
        }
    }
}
