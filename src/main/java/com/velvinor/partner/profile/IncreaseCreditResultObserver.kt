/*
 * Reacts to the outcome of a credit-increase request: Loading shows the action progress, Success
 * hides it and confirms with a toast, and Failure shows an error toast.
 */
package com.velvinor.partner.profile

import com.velvinor.lib_ui.utils.showToast

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.checkout_ui.showErrorToast
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

class IncreaseCreditResultObserver(private val fragment: ProfileFinanceFragment, private val view: View) : Observer<Any> {

    override fun onChanged(o: Any) {
        when(val resource = o as Resource<*>) {
            is Success -> {
                fragment.binding.actionProgress.visibility = View.GONE
                fragment.showToast(R.string.finance_required_credit_increase_sent)
            }
            is Failure -> {
                val failureType = resource.failureType
                fragment.showErrorToast(failureType)
                // A forbidden failure signs the user out through the main nav controller; every
                // other failure hides the progress and re-enables the clicked view so the request
                // can be retried.
                if (failureType === FailureType.FORBIDDEN) {
                    fragment.navigation.signOut(fragment.requireActivity(), fragment.findMainNavController())
                } else {
                    fragment.binding.actionProgress.visibility = View.GONE
                    view.isEnabled = true
                }
            }
            is Loading -> fragment.binding.actionProgress.visibility = View.VISIBLE
        }
    }

}
