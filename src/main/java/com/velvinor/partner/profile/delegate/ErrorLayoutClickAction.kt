/*
 * Click handler for the error layout's button. It ignores the layout passed in and sends the
 * callback the failure type of the view holder's current item, read at click time.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.profile.model.AddressesErrorItem

class ErrorLayoutClickAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<AddressesErrorItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (ErrorLayout) -> Unit {
    override fun invoke(it: ErrorLayout) {
        onErrorButtonClicked(viewHolder.item.failureType)
    }
}
