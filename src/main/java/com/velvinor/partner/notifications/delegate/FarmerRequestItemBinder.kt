/*
 * Binds one farmer request notification row. A full bind (empty payloads) builds one checkbox per
 * requested product plus a "nothing_available" checkbox, and keeps the item's selectedProductIds
 * in step with them. A partial bind only refreshes the confirm button and progress state from
 * isResponding. Both paths end by formatting the request date into the time text. Confirm clicks
 * go to FarmerRequestConfirmClickListener, which gets both callbacks and the sentinel id.
 */
package com.velvinor.partner.notifications.delegate

import android.os.Build
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.notifications.databinding.NotificationFarmerRequestItemBinding
import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class FarmerRequestItemBinder(
    private val onFarmerRequestNothingAvailableClicked: (NotificationFarmerRequestItem) -> Unit,
    private val onConfirmFarmerRequestClicked: (NotificationFarmerRequestItem, List<String>) -> Unit
) : (AdapterDelegateViewBindingViewHolder<NotificationFarmerRequestItem, NotificationFarmerRequestItemBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<NotificationFarmerRequestItem, NotificationFarmerRequestItemBinding>
    ) {
        // The first payload must be a collection. Only RESPOND_STATE_CHANGED changes views here,
        // and any other payload leaves the row as it was except for the time text.
        holder.bind { payloads ->
            if (payloads.isNotEmpty()) {
                // Partial bindings
                when {
                    (payloads[0] as Collection<*>).contains(NotificationFarmerRequestItem.Payload.RESPOND_STATE_CHANGED) -> {
                        // While a response is in flight, the button and checkboxes are disabled
                        // and dimmed. The existing click listener stays attached but cannot fire.
                        if (holder.item.isResponding) {
                            holder.binding.confirmButton.isEnabled = false
                            holder.binding.confirmButton.alpha = 0.3F
                            holder.binding.confirmProgress.visibility = View.VISIBLE
                            holder.binding.productItems.isEnabled = false
                        } else {
                            holder.binding.confirmButton.isEnabled = true
                            holder.binding.confirmButton.alpha = 1F
                            holder.binding.confirmProgress.visibility = View.GONE
                            holder.binding.productItems.isEnabled = true
                            // A fresh listener is attached each time the button is re-enabled, so
                            // it always captures the current holder.
                            holder.binding.confirmButton.setOnClickListener(
                                FarmerRequestConfirmClickListener(
                                    holder,
                                    "nothing_available",
                                    onFarmerRequestNothingAvailableClicked,
                                    onConfirmFarmerRequestClicked
                                )
                            )
                        }
                    }
                }
            } else {
                // Full bindings
                holder.binding.productItems.removeAllViews()
                // removeAllViews above stops a recycled holder from stacking rows from its
                // previous item. Checked states are restored from selectedProductIds, so
                // selections survive rebinding.
                holder.item.farmerRequest.items.forEach { item ->
                    holder.binding.productItems.addCheckboxItem(
                        productId = item.productId,
                        itemText = item.productName,
                        checked = holder.item.selectedProductIds.contains(item.productId),
                        onChecked = { checked, id ->
                            if (checked) {
                                // Picking or dropping any product always cancels
                                // "nothing_available" in both the set and the view, so the two
                                // choices never coexist.
                                holder.item.selectedProductIds.add(id)
                            } else {
                                holder.item.selectedProductIds.remove(id)
                            }
                            holder.item.selectedProductIds.remove("nothing_available")
                            holder.binding.productItems.uncheck("nothing_available")

                            holder.binding.confirmButton.text = holder.context.getString(com.ocd.salesbee.R.string.action_confirm_availability)
                        }
                    )
                }
                // The sentinel checkbox is added last, after all product rows.
                holder.binding.productItems.addCheckboxItem(
                    productId = "nothing_available",
                    itemText = holder.getString(com.ocd.salesbee.R.string.availability_notification_nothing_available),
                    checked = holder.item.selectedProductIds.contains("nothing_available"),
                    onChecked = { checked, _ ->
                        if (checked) {
                            // Clearing before adding leaves only the sentinel, e.g. {"a","b"}
                            // becomes {"nothing_available"}.
                            holder.item.selectedProductIds.clear()
                            holder.item.selectedProductIds.add("nothing_available")
                        } else {
                            // Whether checked or unchecked, every product checkbox is unchecked
                            // below and the button switches to the deny label.
                            holder.item.selectedProductIds.remove("nothing_available")
                        }
                        holder.item.farmerRequest.items.forEach { item ->
                            holder.binding.productItems.uncheck(item.productId)
                        }

                        holder.binding.confirmButton.text = holder.context.getString(com.ocd.salesbee.R.string.action_deny_availability)
                    }
                )

                // Same enabled and disabled state as the partial path, applied after the
                // checkboxes exist.
                if (holder.item.isResponding) {
                    holder.binding.confirmButton.isEnabled = false
                    holder.binding.confirmButton.alpha = 0.3F
                    holder.binding.confirmProgress.visibility = View.VISIBLE
                    holder.binding.productItems.isEnabled = false
                } else {
                    holder.binding.confirmButton.isEnabled = true
                    holder.binding.confirmButton.alpha = 1F
                    holder.binding.confirmProgress.visibility = View.GONE
                    holder.binding.productItems.isEnabled = true
                    holder.binding.confirmButton.setOnClickListener(
                        FarmerRequestConfirmClickListener(
                            holder,
                            "nothing_available",
                            onFarmerRequestNothingAvailableClicked,
                            onConfirmFarmerRequestClicked
                        )
                    )
                }
            }

            // Pattern letter X is only supported from API 24 on
            val dateFormatPattern = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                "yyyy-MM-dd HH:mm:ss.SSSSSSXXX"
            } else {
                "yyyy-MM-dd HH:mm:ss.SSSSSSZZZZZ"
            }
            // The regex keeps only the first three fractional digits, e.g. "10:15:30.123456+02:00"
            // becomes "10:15:30.123+02:00", so the fraction is read as milliseconds.
            holder.binding.time.text = try {
                val date = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
                    .parse(holder.item.farmerRequest.date.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
                // A null parse result shows an empty time rather than failing.
                if (date != null) {
                    NotificationItemsDelegateFactory.parseDateToTimeString(date, holder.context)
                } else {
                    ""
                }
            } catch (e: Exception) {
                // An unparseable date is logged as a warning and becomes null, which the elvis
                // below turns into an empty string.
                Timber.w(e)
                null
            } ?: ""
        }
    }
}
