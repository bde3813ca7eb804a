/*
 * Fills the notification count row on each bind. It hides the row while the item is loading,
 * formats the count heading with the count and the word after it in bold, and wires a row click to
 * the callback.
 */
package com.velvinor.partner.home.delegate

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.view.isGone
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.home.databinding.HomeNotificationRequestCountItemBinding
import com.velvinor.partner.home.model.HomeNotificationCountItem

internal class ProductRequestNotificationCountBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeNotificationCountItem, HomeNotificationRequestCountItemBinding>,
    private val onNotificationItemCountClicked: () -> Unit,
) : (List<Any>) -> Unit {
    override operator fun invoke(it: List<Any>) {
        // Visibility is set on every bind because a recycled holder keeps the previous item's
        // state.
        holder.binding.rootView.isGone = holder.item.isLoading

        val string = holder.getString(R.string.availablity_confirmed_heading, holder.item.count)
        val text = SpannableStringBuilder(string)
        // Finds the first occurrence of the count's digits, and if the formatted string does not
        // contain them, the plain string is shown unstyled.
        val countStartIndex = text.indexOf(holder.item.count.toString())
        holder.binding.text.text = if (countStartIndex != -1) {
            // Example: with the heading "5 products confirmed" and count 5, countStart is 0 and
            // countEnd is 1. The tail splits to "products" (length 8), so the span ends at
            // 1+8+1=10 and covers "5 products".
            val countEndIndex = countStartIndex + holder.item.count.toString().length
            // bold span covers the count and the word that follows it
            val startProductIndex = countEndIndex + string.substring(countStartIndex)
                .split(" ")[1].length + 1
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end would also take the
            // bold style.
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                countStartIndex,
                startProductIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            text
        } else {
            string
        }
        // A new listener is set on every bind, replacing the one left on the recycled view.
        holder.binding.rootView.setOnClickListener {
            onNotificationItemCountClicked.invoke()
        }
    }

}
