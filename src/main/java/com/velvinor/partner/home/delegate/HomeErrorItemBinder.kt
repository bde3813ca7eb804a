/*
 * Runs once per error view holder. It clears the error layout's root background and registers
 * HomeErrorItemRetryAction, which configures the layout on every bind.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.home.model.HomeErrorItem

internal class HomeErrorItemBinder(private val onErrorButtonClicked: (FailureType) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<HomeErrorItem, ErrorLayoutBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeErrorItem, ErrorLayoutBinding>) {
        // A null background removes any drawable the inflated layout gave the root, so the view
        // shows whatever lies behind it.
        holder.binding.rootView.background = null
        holder.bind(HomeErrorItemRetryAction(holder, onErrorButtonClicked))
    }
}
