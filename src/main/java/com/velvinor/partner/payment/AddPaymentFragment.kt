/*
 * Shows the payment-method choices for this flow and reacts to the user picking one. On every
 * resume it writes a fixed list (a heading, online selected, bank deposit) into the
 * activity-scoped view model. The view observes that list into the adapter. Tapping a method
 * updates the view model, the pay button label and the message. The pay button is handled by
 * AddPaymentClickListener, and back press finishes the activity.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.adapter.PaymentItemsAdapter
import com.velvinor.partner.payment.databinding.FragmentAddPaymentBinding
import com.velvinor.partner.payment.model.PaymentMethodItem
import com.velvinor.partner.payment.model.PaymentSubHeadItem
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddPaymentFragment : Hilt_AddPaymentFragment(R.layout.fragment_add_payment) {

    @Inject
    lateinit var navigation: PaymentNavigation

    /**
     * Scoped to the host activity, so the list and selectedMethod are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    val viewModel by activityViewModels<PaymentViewModel>()
    private val binding by viewBinding(FragmentAddPaymentBinding::bind)
    /**
     * Built when the fragment is constructed; the lambdas only touch navigation and the context
     * when clicked, by which time injection and attach have happened.
     */
    private val adapter = PaymentItemsAdapter(
        ::onPaymentClicked,
        onPayLaterClicked = {
            navigation.navigateToHome(requireContext())
            requireActivity().finish()
        },
        onErrorButtonClicked = {},
        onActionButtonClick = {}
    )

    // Back press leaves the whole payment flow
    private val onPaymentSuccessBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Warms up the Razorpay checkout before the user reaches the pay button.
        Checkout.preload(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so an earlier bank deposit choice is replaced by online; the
        // observer in onViewCreated then pushes this list to the adapter.
        viewModel._paymentMethods.value = listOf(
            PaymentSubHeadItem(R.string.payment_methods_heading),
            PaymentMethodItem(PaymentMethod.ONLINE, isSelected = true),
            PaymentMethodItem(PaymentMethod.BANK_DEPOSIT),
        )
        // Keeps selectedMethod matching the item flagged isSelected above.
        viewModel.selectedMethod = PaymentMethod.ONLINE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            supportActionBar?.setTitle(R.string.title_payment)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_back)
        }

        binding.paymentMethods.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentMethods.adapter = adapter
        // Bound to the view lifecycle so updates stop once the view is destroyed; null lists are
        // skipped.
        viewModel.paymentMethods.observe(viewLifecycleOwner) { paymentMethods ->
            paymentMethods?.let(adapter::updateItems)
        }

        binding.payButton.setOnClickListener(AddPaymentClickListener(this))
        // Tied to the view lifecycle, so the callback is removed with the view and not added
        // twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onPaymentSuccessBackPress)
    }

    private fun onPaymentClicked(method: PaymentMethod) {
        when (method) {
            PaymentMethod.ONLINE -> {
                viewModel.selectPaymentMethod(method, R.string.action_proceed_payment)
                binding.payButton.text = getString(R.string.action_proceed_payment)
                binding.message.visibility = View.VISIBLE
            }
            PaymentMethod.BANK_DEPOSIT -> {
                viewModel.selectPaymentMethod(
                    method = method,
                    buttonText = R.string.action_view_account_details
                )
                binding.payButton.text = getString(R.string.action_view_account_details)
                // INVISIBLE keeps the message's space, so the layout does not shift when switching
                // methods.
                binding.message.visibility = View.INVISIBLE
            }
            else -> {}
        }

    }
}
