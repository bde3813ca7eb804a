/*
 * Lets the user pay part of an order's pending amount. On view creation it sets the action bar,
 * shows the paid and pending totals from the activity-scoped PaymentViewModel, prefills the amount
 * field with the pending total, and then attaches a watcher that enables confirming only for valid
 * input. Clicks and the view model's payment record and result LiveData go to separate listener
 * and observer classes, each of which gets this fragment. showError turns a failure into one of
 * three error layout actions.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.currency.CurrencyInputFilter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.databinding.FragmentPartialAmountBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class PartialAmountFragment : Hilt_PartialAmountFragment(R.layout.fragment_partial_amount) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: PaymentNavigation

    /**
     * Scoped to the activity, so this fragment sees the same payment state as the activity's other
     * screens.
     */
    val viewModel: PaymentViewModel by activityViewModels()
    val binding by viewBinding(FragmentPartialAmountBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appCompatActivity = requireActivity() as AppCompatActivity
        with(appCompatActivity) {
            supportActionBar?.setTitle(R.string.title_payment)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
        }

        // The paid and pending amounts are shown once here and are not refreshed by the observers
        // below.
        binding.paidAmount.text = Currency.formatCurrency(viewModel.pelravexPaidAmount,true)
        binding.pendingValue.text = Currency.formatCurrency(
            viewModel.pendingAmount,
            true
        )
        // The length filter caps the text at 9 characters, so for example "500000.00" fits.
        binding.amount.filters = arrayOf(
            CurrencyInputFilter(),
            InputFilter.LengthFilter(9)
        )
        // The watcher is attached after this, so the prefill does not run the checks below. No
        // grouping separator, so the pay click can parse it back.
        binding.amount.setText("%.2f".format(Locale.ENGLISH, viewModel.pendingAmount))

        binding.amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // If the text does not parse, value is null and confirming stays disabled.
                    val value = it.toString().toFloatOrNull()
                    // Because && short-circuits, the limit check and its error text run only when
                    // the integer part is positive. For example, "0.5" gives 0, which just
                    // disables the button, while "600000" sets the limit error and disables it.
                    binding.confirmAmount.isEnabled = value != null && value.toInt() > 0 && if (value > 500000f) {
                        binding.amountLayout.error = getString(R.string.amount_limit_error)
                        false
                    } else {
                        binding.amountLayout.error = null
                        true
                    }
                }
            }

        })

        // The listeners and observers get the fragment itself so they can reach its binding, view
        // model and navigation.
        binding.confirmAmount.setOnClickListener(PartialAmountPayClickListener(this))
        binding.payLater.setOnClickListener(PartialAmountOrderBookedClickListener(this))

        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.paymentRecordLiveData.observe(viewLifecycleOwner, PartialAmountStatusObserver(this))
        viewModel.paymentResult.observe(viewLifecycleOwner, PartialAmountResultObserver(this))
    }

    fun showError(failureType: FailureType) {
        binding.errorStub.getErrorLayout().run {
            // Failure kinds by ordinal: fatal, retryable, sign-in required
            when (failureType.ordinal) {
                // Closes the whole activity, not just this screen.
                0 -> {
                    showForFatalError {
                        requireActivity().finish()
                    }
                }
                1 -> {
                    showForRetry {
                        it.dismiss()
                        // Dismisses the error and then reloads the order through the shared view
                        // model.
                        viewModel.loadOrder()
                    }
                }
                2 -> {
                    showForSignIn {
                        navigation.signOut(requireActivity(), findMainNavController())
                    }
                }
                else -> {}
            }
        }
    }
}
