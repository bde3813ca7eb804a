/*
 * Follows one product-request submission, handling loading and failure as order placement does. On
 * success it abandons the cart, detaches the view lifecycle's observers from the data, and opens
 * request confirmation on the fragment's own navigation controller rather than the main one.
 */
package com.velvinor.partner.checkout

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

/**
 * Product request result observer
 */
internal class OrderSummaryRequestResultObserver(
    private val data: LiveData<*>,
    private val fragment: OrderSummaryFragment
) : Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Failure -> {
                data.removeObservers(fragment.viewLifecycleOwner)
                fragment.showErrorToast(it.failureType)
                // A FORBIDDEN failure signs out through the main navigation controller. Other
                // failures re-enable the button and hide progress so the user can retry.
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
                // The cart is abandoned only after the request has succeeded, and before
                // navigating away.
                fragment.viewModel.abandonCart()
                data.removeObservers(fragment.viewLifecycleOwner)
                fragment.navigation.navigateToRequestConfirmation(fragment.findNavController())
            }
        }
    }
}
