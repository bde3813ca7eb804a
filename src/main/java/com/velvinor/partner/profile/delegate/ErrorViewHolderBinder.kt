/*
 * Runs once for each created error view holder and registers an ErrorBindAction with the failure
 * callback as its bind block. Every later bind then rebuilds the error display through that
 * action.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.profile.model.AddressesErrorItem

internal class ErrorViewHolderBinder(
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<AddressesErrorItem, ErrorLayoutBinding>) -> Unit {

    override fun invoke(
        viewHolder: AdapterDelegateViewBindingViewHolder<AddressesErrorItem, ErrorLayoutBinding>
    ) {
        viewHolder.bind(
            ErrorBindAction(viewHolder, onErrorButtonClicked)
        )
    }
}
