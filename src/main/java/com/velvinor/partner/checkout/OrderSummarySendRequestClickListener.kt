/*
 * On click, posts a product request and attaches a result observer bound to the view lifecycle.
 * That observer detaches itself once the request finishes.
 */
package com.velvinor.partner.checkout

import android.view.View

/**
 * Sends the product request and observes its result
 */
internal class OrderSummarySendRequestClickListener(
    private val fragment: OrderSummaryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val data = fragment.viewModel.postProductRequest()
        data.observe(fragment.viewLifecycleOwner, OrderSummaryRequestResultObserver(data, fragment))
    }
}
