/*
 * Maps a resource to the checkout button's state. The button is disabled while loading and enabled
 * on success, and a failure is passed to the fragment's error handler. A successful Boolean
 * chooses the action: true sets the place-order label and listener, and false sets the
 * send-request label and listener.
 */
package com.velvinor.partner.checkout

import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

/**
 * Checkout button state observer
 */
internal class OrderSummaryButtonStateObserver(
    private val fragment: OrderSummaryFragment
) : Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Failure -> {
                fragment.onErrorButtonClick(it.failureType)
            }
            is Loading -> {
                fragment.binding.checkoutButton.isEnabled = false
            }
            is Success -> {
                fragment.binding.checkoutButton.isEnabled = true
                // A non-Boolean payload throws here. setOnClickListener replaces the earlier
                // listener, so only the action from the latest result stays attached.
                val isPlaceOrder = it.data as Boolean
                if (isPlaceOrder) {
                    fragment.binding.checkoutButton.setText(R.string.action_place_order_now)
                    fragment.binding.checkoutButton.setOnClickListener(OrderSummaryPlaceOrderClickListener(fragment))
                } else {
                    fragment.binding.checkoutButton.setText(R.string.action_send_request)
                    fragment.binding.checkoutButton.setOnClickListener(OrderSummarySendRequestClickListener(fragment))
                }
            }
        }
    }
}
