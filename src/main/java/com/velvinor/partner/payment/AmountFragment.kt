/*
 * Lets a user enter a payment amount and enables the pay button only for values within a limit.
 * The fragment shares its activity's PaymentViewModel and registers three observers on its
 * LiveData. It then asks the view model to load the order. The observers, the pay click listener
 * and the retry action all receive this fragment so they can call back into it through
 * showLoading, hideLoading and showError. An order id survives recreation through the saved state
 * bundle.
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
import com.velvinor.partner.currency.CurrencyInputFilter
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.payment.databinding.FragmentAmountBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AmountFragment : Hilt_AmountFragment(R.layout.fragment_amount) {

    /**
     * Supplied by Hilt when the fragment attaches; used here only to sign out on a forbidden
     * error.
     */
    @Inject
    lateinit var navigation: PaymentNavigation

    val binding by viewBinding(FragmentAmountBinding::bind)
    /**
     * Scoped to the host activity, so the same PaymentViewModel instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    val viewModel: PaymentViewModel by activityViewModels()

    /**
     * Kept across recreation under the "order_id" key, written in onSaveInstanceState and read
     * back in onCreate; null until something assigns it.
     */
    var orderId: String? = null

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores only when the fragment is being recreated; on a fresh start orderId stays null.
        savedInstanceState?.let {
            orderId = it.getString("order_id")
        }
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("order_id", orderId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).let { activity ->
            activity.supportActionBar?.setTitle(R.string.title_payment)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)
        }

        // CurrencyInputFilter runs first, then the input is capped at 9 characters.
        binding.amount.filters = arrayOf(CurrencyInputFilter(), InputFilter.LengthFilter(9))
        // Tied to the view lifecycle, so these observers stop receiving updates once the view is
        // destroyed.
        viewModel.orderAmount.observe(viewLifecycleOwner, AmountOrderObserver(this))
        viewModel.paymentRecordLiveData.observe(viewLifecycleOwner, AmountStatusObserver(this))
        viewModel.paymentResult.observe(viewLifecycleOwner, AmountPaymentResultObserver(this))

        binding.amount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // NoOp
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // NoOp
            }

            // Re-validates on every edit. Pay stays disabled unless the text parses as a float
            // whose truncated integer part is above zero and which is not above 500000. For
            // example, "0.5" truncates to 0 and is rejected, "600000" sets the limit error, and
            // "250.75" clears the error and enables the button.
            override fun afterTextChanged(s: Editable?) {
                s?.let { amount ->
                    val amountToFloat = amount.toString().toFloatOrNull()
                    binding.payButton.isEnabled = amountToFloat != null && amountToFloat.toInt() > 0 &&
                            amountToFloat.let { limitCheck ->
                                when {
                                    limitCheck > 500000F -> {
                                        binding.amountLayout.error =
                                            getString(R.string.amount_limit_error)
                                        false
                                    }

                                    else -> {
                                        binding.amountLayout.error = null
                                        true
                                    }
                                }
                            }
                }
            }
        })

        binding.payButton.setOnClickListener(AmountPayClickListener(this))

        // Runs after the observers are registered; the retry action in showError repeats this same
        // call.
        viewModel.loadOrder()
    }

    /**
     * Chooses the error layout's action by failure type. Fatal closes the activity, retry
     * dismisses the dialog and reloads the order, and forbidden signs out through the main nav
     * controller. Any other type shows nothing.
     */
    fun showError(error: FailureType) {
        with(binding.errorStub.getErrorLayout()) {
            when (error) {
                FailureType.FATAL -> {
                    showForFatalError {
                        requireActivity().finish()
                    }
                }

                FailureType.RETRY -> {
                    showForRetry {
                        it.dismiss()
                        viewModel.loadOrder()
                    }
                }

                FailureType.FORBIDDEN -> {
                    showForSignIn {
                        navigation.signOut(requireActivity(), findMainNavController())
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Hides the scrollable form while the progress bar shows; hideLoading reverses both.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.scrollContent.visibility = View.GONE
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.scrollContent.visibility = View.VISIBLE
    }
}
