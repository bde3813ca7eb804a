/*
 * Drives the statements screen from the closing-balance request. Loading shows progress. Failure
 * hides it and shows the error stub in the mode for its type, each mode with its own button
 * action. Success stores the vendor flag, rebinds the statement types, shows the closing balance
 * and hides progress. When isMapped is false, it also disables the download, duration and type
 * controls and queues a toast.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class StatementsBalanceObserver(private val fragment: StatementsFragment) : Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        onChangedSafe(resource)
    }

    private fun onChangedSafe(resource: Resource<*>) {
        when (resource) {
            is Failure -> {
                fragment.hideProgress()

                with(resource) {
                    with(fragment.binding.errorStub.getErrorLayout()) {
                        // FATAL pops the back stack, RETRY reloads the amount and FORBIDDEN signs
                        // out, each through its own button handler.
                        when (failureType) {
                            FailureType.FATAL ->
                                showForFatalError(onButtonClicked = PopBackStackOnError(fragment))
                            FailureType.RETRY ->
                                showForRetry(onButtonClicked = ReloadAmountOnError(fragment))
                            FailureType.FORBIDDEN ->
                                showForSignIn(onButtonClicked = SignOutOnError(fragment))
                        }
                    }
                }
            }
            is Loading -> fragment.showProgress()
            is Success -> {
                with(resource) {
                    // The cast assumes a Success here always carries a ClosingBalance.
                    val closingBalance = data as ClosingBalance
                    // isVendor is assigned before bindTypes, so anything that call reads from it
                    // is already current.
                    fragment.isVendor = closingBalance.isVendor
                    fragment.bindTypes()

                    fragment.binding.payableAmount.text =
                        Currency.formatCurrency(closingBalance.closingBalance, false)
                    fragment.hideProgress()
                    if (!closingBalance.isMapped) {
                        fragment.binding.downloadButton.isEnabled = false
                        fragment.binding.duration.isEnabled = false
                        fragment.binding.type.isEnabled = false
                        // Deferred until resumed so the toast shows only on a resumed fragment.
                        fragment.lifecycleScope.launchWhenResumed {
                            NoRetailerMappingToast(fragment).show()
                        }
                    }
                }
            }
        }
    }
}
