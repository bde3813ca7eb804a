/*
 * Binds a selectable shipping-address row. Every bind resets the edit callback. A bind with
 * payloads applies only the selection or enabled-state changes named in the payload collection. A
 * full bind also sets both states, builds the multi-line address text and attaches the row click
 * that reports selection. Both constructor callbacks receive the item's id, read from the holder
 * at click time.
 */
package com.velvinor.partner.checkout.delegate

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.checkout.adapter.AddressItemsAdapter
import com.velvinor.partner.checkout.databinding.AddressShippingItemBinding
import com.velvinor.partner.checkout.model.ShippingAddressItem

class ShippingAddressItemHolderBinder(
    private val onEditClicked: (changedAddressItemId: Int) -> Unit,
    private val onAddressSelected: (selectedAddressItemId: Int) -> Unit
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<*, *>) {
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<ShippingAddressItem, AddressShippingItemBinding>
        holder.bind { payloads ->
            with(holder.binding.rootView) {
                // Reassigned on every bind, partial ones included; the lambda reads holder.item.id
                // when tapped, so it reports whichever item the holder holds at that moment.
                onEditClicked = {
                    this@ShippingAddressItemHolderBinder.onEditClicked.invoke(holder.item.id)
                }
                // Only the first payload is read, and it must be a Collection or the cast throws;
                // any later payloads in the same bind are ignored.
                if (payloads.isNotEmpty()) {
                    val changedPayloads = (payloads[0] as Collection<*>)
                    // This branch clears clickability on a selected row and ignores isEnabled. If
                    // both flags arrive, the enable-state branch below runs second and wins. For
                    // example, with isSelected=false and isEnabled=false, clickable first becomes
                    // true, then false.
                    if (changedPayloads.contains(ShippingAddressItem.Payload.SELECTION_STATE_CHANGED)) {
                        setChecked(holder.item.isSelected)
                        isClickable = !holder.item.isSelected
                    }
                    if (changedPayloads.contains(AddressItemsAdapter.Payload.ITEM_ENABLE_STATE)) {
                        isClickable = !holder.item.isSelected && holder.item.isEnabled
                        isEnabled = holder.item.isEnabled
                    }
                } else {
                    // Full bind with no payloads: both states and the text are set from scratch.
                    setChecked(holder.item.isSelected)
                    isClickable = !holder.item.isSelected && holder.item.isEnabled
                    isEnabled = holder.item.isEnabled
                    // Builds lines of the form "address, town", "subDistrict, district", state,
                    // pin code, and an optional landmark, separated by System.lineSeparator(). For
                    // example: "12 Main Rd, Northville" / "Ward 3, Central" / "StateName" /
                    // "560001".
                    text = SpannableStringBuilder().apply {
                        holder.item.address.let { address ->
                            append(address.address)
                            append(", ")
                            append(address.town)
                            append(System.lineSeparator())
                            append(address.subDistrict)
                            append(", ")
                            append(address.district)
                            append(System.lineSeparator())
                            append(address.state)
                            append(System.lineSeparator())
                            append(address.pinCode.toString())
                            // A null or empty landmark adds nothing, not even the line break, so
                            // the text then ends at the pin code.
                            if (address.landmark?.isNotEmpty() == true) {
                                append(System.lineSeparator())
                                // Spans are set on the landmark's own SpannableString, from 0 to
                                // its length. SpannableStringBuilder.append copies them at the
                                // offset where the landmark lands, so only the landmark becomes
                                // italic and 75% size.
                                append(SpannableString(address.landmark).apply {
                                    setSpan(
                                        StyleSpan(Typeface.ITALIC),
                                        0,
                                        length,
                                        0
                                    )
                                    setSpan(RelativeSizeSpan(0.75f), 0, length, 0)
                                })
                            }
                        }
                    }
                    // Set only on full binds; the listener reads holder.item.id when tapped, so
                    // after a payload-only rebind it still reports the current item's id.
                    setOnClickListener {
                        onAddressSelected.invoke(holder.item.id)
                    }
                }
            }
        }
    }

}
