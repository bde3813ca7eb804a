/*
 * Binds a promotion error item to the shared error layout by showing one of three error screens.
 * Each screen's button reports the item's failure type back through the constructor callback.
 */
package com.velvinor.partner.promotion.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.promotion.model.PromotionErrorItem

internal class ErrorItemBinder(private val onErrorButtonClicked: (failureType: FailureType) -> Unit) :
    Function1<Any, Unit> {
    /**
     * The cast is unchecked, so invoking this with any other holder type fails with
     * ClassCastException. Each branch passes the same failure type, so the caller alone decides
     * what the button does.
     */
    override fun invoke(delegate: Any) {
        (delegate as AdapterDelegateViewBindingViewHolder<PromotionErrorItem, ErrorLayoutBinding>).apply {
            bind {
                // The error screen is chosen by the failure type's position; other types show nothing.
                when (item.failureType.ordinal) {
                    0 -> binding.root.showForFatalError {
                        onErrorButtonClicked(item.failureType)
                    }
                    1 -> binding.root.showForRetry {
                        onErrorButtonClicked(item.failureType)
                    }
                    2 -> binding.root.showForSignIn {
                        onErrorButtonClicked(item.failureType)
                    }
                }
            }
        }
    }
}
