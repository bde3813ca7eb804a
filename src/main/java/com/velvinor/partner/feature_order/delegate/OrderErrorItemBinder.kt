/*
 * Binds an OrdersErrorItem to an ErrorLayoutBinding inside an adapter-delegate holder, and picks
 * the ErrorLayout mode from the item's failure type. In every mode the button calls back with that
 * same failure type, so the receiver decides what a retry, restart or sign-in means.
 */
package com.velvinor.partner.feature_order.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.error.ErrorLayout
import com.velvinor.partner.error.databinding.ErrorLayoutBinding
import com.velvinor.partner.feature_order.model.OrdersErrorItem

internal class OrderErrorItemBinder(
    private val onErrorButtonClicked: (FailureType) -> Unit
) : (AdapterDelegateViewBindingViewHolder<OrdersErrorItem, ErrorLayoutBinding>) -> Unit {

    /**
     * The setup runs inside holder.bind, so it repeats each time an item is bound to this holder.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<OrdersErrorItem, ErrorLayoutBinding>) {
        holder.bind {
            // Reads holder.item when tapped rather than at bind time, so a recycled holder reports
            // the item it shows now.
            val onButtonClick: (ErrorLayout) -> Unit = {
                onErrorButtonClicked(holder.item.failureType)
            }
            when (holder.item.failureType) {
                FailureType.FATAL -> {
                    holder.binding.rootView.showForFatalError(onButtonClicked = onButtonClick)
                }

                FailureType.RETRY -> {
                    holder.binding.rootView.showForRetry(onButtonClicked = onButtonClick)
                }

                FailureType.FORBIDDEN -> {
                    holder.binding.rootView.showForSignIn(onButtonClicked = onButtonClick)
                }
            }
        }
    }
}
