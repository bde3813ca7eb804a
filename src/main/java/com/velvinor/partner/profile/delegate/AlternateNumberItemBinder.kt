/*
 * Fills an alternate-number row from its item. It shows the number with a +91- prefix. For
 * unverified numbers it shows the verify button, and for verified ones it shows a label instead.
 * Clicks on verify and remove pass the item's contactId to the callbacks given at construction,
 * and verify also passes the number.
 */
package com.velvinor.partner.profile.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.profile.databinding.AlternateNumberItemBinding
import com.velvinor.partner.profile.model.AlternateNumberItem

class AlternateNumberItemBinder(
    private val onVerifyClicked: (Int, String) -> Unit,
    private val onRemoveClicked: (Int) -> Unit
) :
    (AdapterDelegateViewBindingViewHolder<AlternateNumberItem, AlternateNumberItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<AlternateNumberItem, AlternateNumberItemBinding>) {

        holder.bind {
            holder.binding.mobileNumber.text = "+91-${holder.item.contactNumber}"
            // Each branch sets both views, so a reused row keeps no visibility left over from its
            // previous item.
            if (holder.item.isVerified) {
                holder.binding.verifyNumber.visibility = View.GONE
                holder.binding.primaryNumberTag.visibility = View.VISIBLE
                holder.binding.primaryNumberTag.text = holder.getString(R.string.alternate_number_label)
            } else{
                holder.binding.verifyNumber.visibility = View.VISIBLE
                holder.binding.primaryNumberTag.visibility = View.GONE
            }

            // The listeners are set again on each bind, and each one reads holder.item when
            // clicked.
            holder.binding.verifyNumber.setOnClickListener {
                onVerifyClicked.invoke(
                    holder.item.contactId,
                    holder.item.contactNumber
                )
            }
            holder.binding.removeNumber.setOnClickListener {
                onRemoveClicked.invoke(holder.item.contactId)
            }
        }

    }
}
