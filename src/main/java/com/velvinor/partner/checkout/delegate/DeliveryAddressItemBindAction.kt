/*
 * Binds a delivery-address row by wiring its change button to the given callback and rendering the
 * bound address as styled multi-line text.
 */
package com.velvinor.partner.checkout.delegate

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.databinding.OrderSummaryAddressItemBinding
import com.velvinor.partner.checkout.model.OrderSummaryDeliveryAddressItem

class DeliveryAddressItemBindAction(
  private val holder: AdapterDelegateViewBindingViewHolder<OrderSummaryDeliveryAddressItem,
      OrderSummaryAddressItemBinding>, private val onChangeClicked: () -> Unit,
) : Function1<List<Any>, Unit> {
  override fun invoke(it: List<Any>) {
    // setOnClickListener replaces any earlier listener, so rebinding the same holder never stacks
    // click handlers.
    holder.binding.changeButton.setOnClickListener { onChangeClicked() }

    with(holder.binding.address) {
      val data = holder.item.address
      // The text comes out as address and town, then sub-district and district, then state, then
      // pin code, with lines joined by the platform line separator.
      text = SpannableStringBuilder().apply {
        append(data.address).append(", ").append(data.town)
        append(System.lineSeparator())
        append(data.subDistrict).append(", ").append(data.district)
        append(System.lineSeparator())
        append(data.state)
        append(System.lineSeparator())
        append(data.pinCode.toString())
        // A landmark line is added only when landmark is non-null and non-empty, set in italics at
        // 75% of the text size.
        data.landmark?.takeIf { it.isNotEmpty() }?.also { landmark ->
          append(System.lineSeparator())
          append(SpannableString(landmark).apply {
            setSpan(StyleSpan(Typeface.ITALIC), 0, length, 0)
            setSpan(RelativeSizeSpan(0.75f), 0, length, 0)
          })
        }
      }
    }
  }
}
