/*
 * Binds a challan error row by turning the item's failure type into one of three error layout
 * modes: fatal, retry or sign-in. In every mode, the layout's button passes the failure type back
 * to the caller's handler, which decides how to recover.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_order.model.ChallanErrorItem

internal class ChallanErrorItemDelegateBlock(
    private val onErrorButtonClicked: (FailureType) -> Unit
) :
    (AdapterDelegateViewBindingViewHolder<ChallanErrorItem, ErrorLayoutBinding>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<ChallanErrorItem, ErrorLayoutBinding>) {
        viewHolder.bind {
            val failureType = viewHolder.item.failureType
            // The handler ignores the ErrorLayout it receives and rereads the bound item's failure
            // type when the button is pressed.
            val buttonClickHandler: (ErrorLayout) -> Unit = {
                onErrorButtonClicked.invoke(viewHolder.item.failureType)
            }
            when (failureType) {
                FailureType.FATAL -> {
                    viewHolder.binding.rootView.showForFatalError(onButtonClicked = buttonClickHandler)
                }

                FailureType.RETRY -> {
                    viewHolder.binding.rootView.showForRetry(onButtonClicked = buttonClickHandler)
                }

                // FORBIDDEN maps to the sign-in mode, so tapping sign in hands FORBIDDEN to the
                // handler.
                FailureType.FORBIDDEN -> {
                    viewHolder.binding.rootView.showForSignIn(onButtonClicked = buttonClickHandler)
                }
            }
        }
    }
}
