/*
 * On click, starts order placement and observes the result for the view's lifecycle. A null result
 * from placeOrder leaves nothing to observe.
 */
package com.velvinor.partner.checkout

import android.view.View

/**
 * Places the order and observes its result
 */
internal class OrderSummaryPlaceOrderClickListener(
    private val fragment: OrderSummaryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = fragment.viewModel.placeOrder()
        data?.observe(fragment.viewLifecycleOwner, OrderSummaryPlaceResultObserver(data, fragment))
    }
}
