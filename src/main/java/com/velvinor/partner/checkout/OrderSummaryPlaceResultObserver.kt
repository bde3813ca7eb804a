/*
 * Follows one place-order request. Loading disables the checkout button and shows progress.
 * Failure shows an error toast and then either signs out or restores the button. Success reports
 * the order and opens payment. Each terminal result detaches the view lifecycle's observers from
 * this data.
 */
package com.velvinor.partner.checkout

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

/**
 * Place order result observer
 */
internal class OrderSummaryPlaceResultObserver(
    private val data: LiveData<*>,
    private val fragment: OrderSummaryFragment
) : Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Failure -> {
                // Detaching first stops this terminal value from being handled again if LiveData
                // delivers its latest value again.
                data.removeObservers(fragment.viewLifecycleOwner)
                fragment.showErrorToast(it.failureType)
                // FORBIDDEN ends the session, so the button is not re-enabled in that case.
                if (it.failureType == FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                } else {
                    fragment.binding.checkoutButton.isEnabled = true
                    fragment.binding.progress.visibility = View.GONE
                }
            }
            is Loading -> {
                fragment.binding.checkoutButton.isEnabled = false
                fragment.binding.progress.visibility = View.VISIBLE
            }
            is Success -> {
                data.removeObservers(fragment.viewLifecycleOwner)
                // The payload is a Number, converted to an Int and then to a string to serve as
                // the order id.
                fragment.analyticsService.onProceedToSelectPaymentMethod(
                    (it.data as Number).toInt().toString(),
                    fragment.viewModel.orderAmount
                )
                fragment.navigation.navigateToPayment(fragment.findMainNavController(), it.data.toInt().toString())
            }
        }
    }
}
