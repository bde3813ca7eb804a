/*
 * Binds an error row in the language list. Each bind builds one click callback that reports the
 * row's failure type, then uses that type to choose how the shared error layout presents itself
 * and its button.
 */
package com.velvinor.partner.boarding.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.boarding.model.LanguageErrorItem
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

class ErrorItemBinder(
    private val onErrorButtonClicked: (FailureType) -> Unit
) : (AdapterDelegateViewBindingViewHolder<LanguageErrorItem, ErrorLayoutBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<LanguageErrorItem, ErrorLayoutBinding>
    ) {
        holder.bind {
            // The ErrorLayout argument is ignored, and holder.item is read only when the button is
            // clicked, so the callback reports whichever item the holder has at that moment.
            val onButtonClicked: (ErrorLayout) -> Unit = {
                onErrorButtonClicked(holder.item.failureType)
            }
            // Each of the three failure types picks a different presentation of the same root
            // view, and all of them get the callback built above.
            when (holder.item.failureType) {
                FailureType.FATAL -> holder.binding.rootView.showForFatalError(
                    onButtonClicked = onButtonClicked
                )

                FailureType.RETRY -> holder.binding.rootView.showForRetry(
                    onButtonClicked = onButtonClicked
                )

                FailureType.FORBIDDEN -> holder.binding.rootView.showForSignIn(
                    onButtonClicked = onButtonClicked
                )
            }
        }
    }
}
