/*
 * Renders a finance state resource on the profile finance screen. Loading hides the content behind
 * a progress indicator, Success shows the content and binds the finance view, and Failure picks an
 * error layout whose action pops back, retries or signs out. For an active credit line it also
 * sets up the increase-credit button, attaching an IncreaseCreditClickListener that carries the
 * current state.
 */
package com.velvinor.partner.profile

import android.view.View
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FinanceState
import com.velvinor.partner.domain.FinanceState.Status
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.finance_ui.ActiveFinance
import com.velvinor.partner.finance_ui.ApplyForCredit
import com.velvinor.partner.finance_ui.InActiveFinance

class FinanceStateObserver(private val fragment: ProfileFinanceFragment) : Observer<Any> {

    override fun onChanged(o: Any) {
        when (val resource = o as Resource<FinanceState?>) {
            is Success -> {
                fragment.binding.content.visibility = View.VISIBLE
                fragment.binding.progress.visibility = View.GONE

                val state = resource.data
                // A missing state (null data) is shown as inactive finance with no action buttons,
                // and PENDING_APPLY passes ApplyForCredit to the inactive view, also without
                // buttons.
                when (state?.status) {
                    null -> {
                        fragment.binding.financeView.bind(InActiveFinance())
                        fragment.binding.buttonsContainer.visibility = View.GONE
                    }
                    Status.PENDING_APPLY -> {
                        fragment.binding.financeView
                            .bind(InActiveFinance(ApplyForCredit))
                        fragment.binding.buttonsContainer.visibility = View.GONE
                    }
                    // Both statuses show used and total credit, keyed by infoId; they differ only
                    // in how the increase button below is set up.
                    Status.ACTIVE, Status.PENDING_INCREASE -> {
                        fragment.binding.buttonsContainer.visibility = View.VISIBLE
                        val binding = fragment.binding
                        binding.financeView.bind(
                            ActiveFinance(state.infoId, state.creditUsed, state.creditTotal)
                        )

                        // While an increase is under review the button is disabled with a hint; a
                        // listener attached by an earlier ACTIVE emission stays in place but
                        // cannot fire while the button is disabled.
                        if (state.status === Status.PENDING_INCREASE) {
                            binding.increaseCreditButton.isEnabled = false
                            binding.increaseCreditButton.buttonHint = fragment.getString(R.string.financing_under_review)
                        } else {
                            binding.increaseCreditButton.isEnabled = true
                            binding.increaseCreditButton.buttonHint = null
                            // A new listener is set on every ACTIVE emission, so a click always
                            // sends the infoId of the latest state.
                            binding.increaseCreditButton.setOnClickListener(
                                IncreaseCreditClickListener(
                                    fragment,
                                    state
                                )
                            )
                        }
                    }
                }
            }
            is Failure -> {
                val type = resource.failureType
                val layout = fragment.binding.errorStub.getErrorLayout()
                // Error layouts are chosen by the failure type's position in its enum
                when (type.ordinal) {
                    0 -> layout.showForFatalError {
                        ShowErrorPopBackAction(fragment).invoke(it)
                    }
                    1 -> layout.showForRetry {
                        ShowErrorRetryAction(fragment).invoke(it)
                    }
                    2 -> layout.showForSignIn {
                        ShowErrorSignOutAction(fragment).invoke(it)
                    }
                }
            }
            is Loading -> {
                fragment.binding.content.visibility = View.GONE
                fragment.binding.progress.visibility = View.VISIBLE
            }
        }
    }

}
