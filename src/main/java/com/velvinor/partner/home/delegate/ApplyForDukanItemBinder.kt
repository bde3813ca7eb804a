/*
 * Wires the know-more button of an apply-for-Dukan home row to the callback given at construction,
 * each time it is invoked with a holder.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeApplyForDukanItemBinding

class ApplyForDukanItemBinder(
    private val onPartnerDukanKnowMoreClicked: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {
    override fun invoke(
        delegateViewBindingHolder: AdapterDelegateViewBindingViewHolder<*, *>
    ) {
        // The holder is typed with wildcards, so this cast throws ClassCastException for any other
        // binding type.
        val binding = delegateViewBindingHolder.binding as HomeApplyForDukanItemBinding
        binding.knowMore.setOnClickListener { onPartnerDukanKnowMoreClicked() }
    }
}
