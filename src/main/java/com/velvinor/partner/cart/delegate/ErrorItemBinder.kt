/*
 * Binds an error row by picking the error layout's display mode from the item's failure type. Each
 * mode gets an ErrorButtonClickHandler, which reports that same type when the button is pressed.
 */
package com.velvinor.partner.cart.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.cart.model.CartErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal class ErrorItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<CartErrorItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (type: FailureType) -> Unit
) : (List<Any>) -> Unit by {
    val onButtonClicked = ErrorButtonClickHandler(onErrorButtonClicked, holder)
    /**
     * A null failure type shows the fatal mode, which is the same fallback the click handler
     * reports.
     */
    when (holder.item.failureType ?: FailureType.FATAL) {
        FailureType.FATAL -> holder.binding.rootView.showForFatalError(onButtonClicked = onButtonClicked)
        FailureType.RETRY -> holder.binding.rootView.showForRetry(onButtonClicked = onButtonClicked)
        FailureType.FORBIDDEN -> holder.binding.rootView.showForSignIn(onButtonClicked = onButtonClicked)
    }
}
