/*
 * Shows the available payment methods in a list and drives the choice of one. The activity-scoped
 * PaymentViewModel loads the methods into PaymentItemsAdapter. The adapter's callbacks come back
 * here to record a selection, relabel the pay-now button, retry or leave on errors, or open the
 * pay-on-delivery dialog. The pay-now click and the credit-line activity result are handed to
 * separate handler classes that each receive this fragment.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.pelravex.core.CreditLineContract
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.adapter.PaymentItemsAdapter
import com.velvinor.partner.payment.databinding.FragmentMethodsBinding
import com.razorpay.Checkout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MethodsFragment : Hilt_MethodsFragment(R.layout.fragment_methods) {

    val binding by viewBinding(FragmentMethodsBinding::bind)
    /**
     * Scoped to the activity, so the selection made here is shared with other fragments of the
     * same activity and is not reset when this fragment goes away.
     */
    val viewModel: PaymentViewModel by activityViewModels()

    @Inject
    lateinit var navigation: PaymentNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Created once on first use and then reused, and onPODAction replaces its arguments before
     * each show.
     */
    private val paymentOnDeliveryDialog by lazy { PaymentOnDeliveryDialog() }
    /**
     * Registered while the fragment is constructed, because activity-result launchers must be
     * registered before the fragment reaches STARTED; the result is passed to
     * MethodsPelraVexResultCallback.
     */
    val creditFlow =
        registerForActivityResult(CreditLineContract(), MethodsPelraVexResultCallback(this))
    val adapter = PaymentItemsAdapter(
        onPaymentClicked = ::onPaymentClicked,
        onPayLaterClicked = {
            navigation.navigateToHome(requireContext())
            requireActivity().finish()
        },
        onErrorButtonClicked = ::onErrorButtonClick,
        onActionButtonClick = {},
        onPODAction = ::onPODAction,
    )

    /**
     * Enabled from the start, so while the view exists it takes over every back press and leads to
     * the order-booked screen in place of the default back behavior.
     */
    private val onPaymentSuccessBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.setPaymentRecord("")
            navigation.navigateToOrderBooked(findNavController())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Warms up the Razorpay checkout before any online payment starts.
        Checkout.preload(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setTitle(R.string.title_payment)
        activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter

        // Observed with the view lifecycle, so the subscription ends with the view; a null
        // emission is skipped and the adapter keeps its last list.
        viewModel.paymentMethods.observe(viewLifecycleOwner) { it?.let(adapter::updateItems) }
        // Requested on every view creation, so returning to this screen reloads the list.
        viewModel.getPaymentsMethods()

        binding.payNow.setOnClickListener(MethodsProceedClickListener(this))

        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onPaymentSuccessBackPress
        )
    }

    /**
     * The button text and the label sent to the view model can differ. For PAY_ON_DELIVERY, the
     * button reads the confirm-pay-on-delivery string, while proceed-payment is passed as the
     * label. Any value not listed leaves the view model's selection untouched and only resets the
     * text to the heading.
     */
    private fun onPaymentClicked(type: PaymentMethod) {
        binding.payNow.text = when (type) {
            PaymentMethod.BANK_DEPOSIT -> {
                // Every method except ONLINE passes true here. Bank deposit uses
                // the view-account-details label instead of proceed-payment.
                viewModel.selectPaymentMethod(type, R.string.action_view_account_details, true)
                getString(R.string.action_bank_deposit)
            }

            PaymentMethod.ONLINE -> {
                viewModel.selectPaymentMethod(type, R.string.action_proceed_payment)
                getString(R.string.payment_methods_heading)
            }

            PaymentMethod.VELVINOR_CREDIT -> {
                viewModel.selectPaymentMethod(type, R.string.action_proceed_payment, true)
                getString(R.string.action_velvinor_credit)
            }

            PaymentMethod.PAY_ON_DELIVERY -> {
                viewModel.selectPaymentMethod(type, R.string.action_proceed_payment, true)
                getString(R.string.action_confirm_pay_on_delivery)
            }

            PaymentMethod.INSTANT_CREDIT -> {
                viewModel.selectPaymentMethod(type, R.string.action_proceed_payment, true)
                getString(R.string.payment_methods_heading)
            }

            else -> getString(R.string.payment_methods_heading)
        }
    }

    private fun onErrorButtonClick(type: FailureType) {
        when (type) {
            FailureType.FATAL -> findNavController().popBackStack()
            FailureType.RETRY -> viewModel.getPaymentsMethods()
            FailureType.FORBIDDEN -> {
                navigation.signOut(
                    requireActivity(),
                    findMainNavController(),
                )
            }
        }
    }

    private fun onPODAction(isPodSelected: Boolean) {
        // The dialog receives the flag under the key is_pod_enabled.
        paymentOnDeliveryDialog.arguments = bundleOf(
            "is_pod_enabled" to isPodSelected
        )
        paymentOnDeliveryDialog.show(
            requireActivity().supportFragmentManager,
            "PaymentOnDeliveryDialog"
        )
    }
}
