/*
 * Shows the bank-deposit payment screen by binding the bank detail items from the activity-scoped
 * PaymentViewModel into a RecyclerView. Tapping an item's copy icon puts its text on the
 * clipboard. Tapping an item's error button is routed by failure type. onViewCreated starts
 * observing before it calls loadBankDetails, then registers a back-press callback. That callback
 * sends the user home or to the order-booked screen, depending on whether the view model holds an
 * order id.
 */
package com.velvinor.partner.payment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.lib_ui.utils.showToast
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.adapter.PaymentItemsAdapter
import com.velvinor.partner.payment.databinding.FragmentBankDepositBinding
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BankDepositFragment : Hilt_BankDepositFragment(R.layout.fragment_bank_deposit) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: PaymentNavigation

    /**
     * activityViewModels returns the instance scoped to the host activity, so bankDetails and
     * orderId are the same ones any other fragment of that activity sees.
     */
    val viewModel: PaymentViewModel by activityViewModels()

    private val binding: FragmentBankDepositBinding by viewBinding(FragmentBankDepositBinding::bind)

    /**
     * Built at construction, but the lambdas touch requireActivity and analyticsService only when
     * a click invokes them.
     */
    private val adapter: PaymentItemsAdapter = PaymentItemsAdapter(
        onCopyIconClicked = { copyText ->
            analyticsService.onPaymentCopyBeneficiaryInfo()
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied Text", copyText)
            clipboard.setPrimaryClip(clip)
            showToast(getString(R.string.action_copy_text, copyText))
        },
        onErrorButtonClicked = {
            onErrorButtonClick(it)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Razorpay Checkout is preloaded once per fragment creation, not per view.
        Checkout.preload(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.title_bank_deposit)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        binding.bankDepositItemList.layoutManager = LinearLayoutManager(requireContext())
        binding.bankDepositItemList.adapter = adapter

        // Each emission replaces the adapter's whole item list. Tying the observer to
        // viewLifecycleOwner stops updates when the view is destroyed.
        viewModel.bankDetails.observe(viewLifecycleOwner) { paymentPageItems ->
            adapter.updateItems(paymentPageItems)
        }
        viewModel.loadBankDetails()

        binding.backToHomeButton.setOnClickListener {
            navigation.navigateToHome(requireContext())
        }

        // The callback is enabled from construction and tied to the view lifecycle, so it replaces
        // the default back behaviour only while this view exists.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onPaymentSuccessBackPress)
    }

    /**
     * FATAL leaves this screen, RETRY reloads the same data, and FORBIDDEN signs out through the
     * main nav controller. Any other type is ignored.
     */
    private fun onErrorButtonClick(failureType: FailureType) {
        when (failureType) {
            FailureType.FATAL -> {
                findNavController().popBackStack()
            }
            FailureType.RETRY -> {
                viewModel.loadBankDetails()
            }
            FailureType.FORBIDDEN -> {
                navigation.signOut(requireActivity(), findMainNavController())
            }
            else -> {}
        }
    }

    private val onPaymentSuccessBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A null orderId goes home. Any non-null id, whatever its value, goes to the
            // order-booked screen.
            when {
                viewModel.orderId == null -> {
                    navigation.navigateToHome(requireContext())
                }
                else -> {
                    navigation.navigateToOrderBooked(findNavController())
                }
            }
        }
    }
}
