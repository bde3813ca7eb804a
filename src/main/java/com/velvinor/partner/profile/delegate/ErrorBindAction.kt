/*
 * Shows the error row in the style that matches the item's failure type and wires its button to
 * report that type back. The payload list is ignored, so every bind redoes the full setup.
 */
package com.velvinor.partner.profile.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.profile.model.AddressesErrorItem

class ErrorBindAction(
    private val viewHolder: AdapterDelegateViewBindingViewHolder<AddressesErrorItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        // The listener reads the failure type on click, so it reports the item the holder has at
        // that time.
        val buttonClickListener = ErrorLayoutClickAction(viewHolder, onErrorButtonClicked)

        when (viewHolder.item.failureType) {
            FailureType.RETRY ->
                viewHolder.binding.rootView.showForRetry { buttonClickListener(it) }
            FailureType.FORBIDDEN ->
                viewHolder.binding.rootView.showForSignIn { buttonClickListener(it) }
            FailureType.FATAL ->
                viewHolder.binding.rootView.showForFatalError { buttonClickListener(it) }
        }
    }
}
