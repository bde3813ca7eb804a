/*
 * Bind step for a date row: it parses the item's UTC timestamp text and shows it as a short date
 * next to the order ID.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.feature_order.databinding.OrdersDateItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersDateItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class OrdersDateItemBindAction(private val holder: AdapterDelegateViewBindingViewHolder<OrdersDateItem, OrdersDateItemViewBinding>) :
    (List<*>) -> Unit {
    override fun invoke(payloads: List<*>) {
        // The text must have milliseconds and a literal Z; text in any other shape makes parse
        // throw a ParseException.
        val date: Date? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(holder.item.dateString)
        // The English locale keeps month abbreviations independent of the device language; if the
        // parsed date is null, the text is set to null and shows empty.
        holder.binding.orderDate.text = (date?.let { SimpleDateFormat("dd MMM, yy", Locale.ENGLISH).format(it) })
        holder.binding.orderId.text = holder.item.orderId.toString()
    }
}
