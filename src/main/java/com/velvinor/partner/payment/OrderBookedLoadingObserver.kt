/*
 * Shows loading while a request is Loading. Any other state, null included, hides it and loads the
 * order details, so the details load only after that request leaves Loading.
 */
package com.velvinor.partner.payment

import androidx.lifecycle.Observer
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource

class OrderBookedLoadingObserver(
    private val fragment: OrderBookedFragment
) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        if (resource is Loading<*>) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
            fragment.viewModel.getOrderDetails()
        }
    }
}
