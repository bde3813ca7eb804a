/*
 * Binds a catalogue error row so that its error layout shows the fatal, retry or sign-in variant
 * matching the item's failure type. When the button is pressed, it reports that failure type back
 * to the constructor callback. The binder is itself a function over the view holder, and all its
 * work runs inside holder.bind.
 */
package com.velvinor.partner.catalogue.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.catalogue.model.CatalogueErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

class CatalogueErrorItemHolderBinder(private val onErrorButtonClicked: (FailureType) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<CatalogueErrorItem, ErrorLayoutBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CatalogueErrorItem, ErrorLayoutBinding>) {
        holder.bind {
            // Reads holder.item when clicked, not when built, so a recycled holder reports the
            // failure type of the item it currently shows.
            val onButtonClicked = { _: ErrorLayout ->
                onErrorButtonClicked(holder.item.failureType)
            }
            when (holder.item.failureType) {
                FailureType.FATAL -> {
                    holder.binding.rootView.apply {
                        showForFatalError(onButtonClicked = onButtonClicked)
                    }
                }
                FailureType.RETRY -> {
                    holder.binding.rootView.apply {
                        showForRetry(onButtonClicked = onButtonClicked)
                    }
                }
                FailureType.FORBIDDEN -> {
                    holder.binding.rootView.apply {
                        showForSignIn(onButtonClicked = onButtonClicked)
                    }
                }
            }
        }
    }
}
