/*
 * On each bind, configures the ErrorLayout from the bound item's failure type. It builds a click
 * listener that forwards that type, then picks one of three display modes: ordinal 0 shows the
 * fatal error, 1 shows retry, and 2 shows sign-in. Any other ordinal matches no branch, so the
 * layout keeps whatever mode it was last given.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.home.model.HomeErrorItem

internal class HomeErrorItemRetryAction(
    private val holder: AdapterDelegateViewBindingViewHolder<HomeErrorItem, ErrorLayoutBinding>,
    private val onErrorButtonClicked: (failureType: FailureType) -> Unit
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        // A new listener is built on each bind, but it reads the failure type from the holder when
        // clicked.
        val buttonClicked = HomeErrorButtonClickListener(onErrorButtonClicked, holder)
        // Failure types are told apart by their declaration order
        when (holder.item.failureType.ordinal) {
            0 -> holder.binding.rootView.showForFatalError(onButtonClicked = buttonClicked)
            1 -> holder.binding.rootView.showForRetry(onButtonClicked = buttonClicked)
            2 -> holder.binding.rootView.showForSignIn(onButtonClicked = buttonClicked)
        }
    }
}
