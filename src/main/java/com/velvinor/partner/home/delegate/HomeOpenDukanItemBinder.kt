/*
 * Attaches a click listener to the openDukan view of a HomeOpenPartnerDukanItem row's view
 * binding, which forwards taps to the callback given at construction.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeOpenPartnerDukanItemBinding
import com.velvinor.partner.home.model.HomeOpenPartnerDukanItem

internal class HomeOpenDukanItemBinder(
    private val onPartnerDukanOpenClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomeOpenPartnerDukanItem, HomeOpenPartnerDukanItemBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<HomeOpenPartnerDukanItem, HomeOpenPartnerDukanItemBinding>
    ) {
        // The listener never reads holder.item, so every row bound by this instance calls the same
        // no-argument callback.
        holder.binding.openDukan.setOnClickListener {
            onPartnerDukanOpenClicked()
        }
    }

}
