/*
 * Hosts the payment flow's navigation graph and receives Razorpay's result callbacks, passing each
 * online payment outcome to PaymentViewModel. On recreation, onCreate reads view model fields back
 * from the bundle written by onSaveInstanceState, so the key strings in the two methods must stay
 * identical. It then registers analytics callbacks on the nav host's fragments and may jump to a
 * child screen named by the launch argument. Toolbar Up presses are routed by the current
 * destination instead of simply popping the back stack.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.ocd.salesbee.R
import com.velvinor.partner.analytics.AnalyticsFragmentLifecycleCallback
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.payment.databinding.ActivityPaymentBinding
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(), PaymentResultWithDataListener {

    val viewModel by viewModels<PaymentViewModel>()
    private val args by navArgs<PaymentNavigationArgs>()
    lateinit var binding: ActivityPaymentBinding
    lateinit var navController: NavController

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: PaymentNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when the activity is recreated with a saved bundle; on a fresh launch the view
        // model fields are left untouched.
        savedInstanceState?.let { bundle ->
            viewModel.paymentId = bundle.getString("payment_id")
            // A missing or blank id skips setPaymentRecord, so a record is reloaded only for a
            // real payment id.
            viewModel.paymentId?.let { paymentId ->
                if (paymentId.isNotBlank()) {
                    viewModel.setPaymentRecord(paymentId = paymentId)
                }
            }
            // These keys are always written by onSaveInstanceState, so the 0f default of getFloat
            // applies only to a bundle saved without them.
            viewModel.orderValue = bundle.getFloat("order_value")
            viewModel.pelravexPaidAmount = bundle.getFloat("pelravex_paid_amount")
            viewModel.orderPaidAmount = bundle.getFloat("paid_amount")
            // This key is written only when payAmount is non-null. If it is absent, getFloat
            // returns 0f rather than null, so absence is checked first.
            viewModel.payAmount =
                if (bundle.containsKey("to_pay_amount")) bundle.getFloat("to_pay_amount") else null
            viewModel.availablePelraVexCreditLimit = bundle.getFloat("pelravex_credit_limit")
            viewModel.isPaymentConfirmed = bundle.getBoolean("payment_confirmed")
            viewModel.isPartialPaymentFlow = bundle.getBoolean("is_partial_payment")
        }

        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // The true flag makes the callbacks recursive, so fragments nested inside child fragments
        // are tracked as well.
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(
            AnalyticsFragmentLifecycleCallback(analyticsService),
            true
        )
        navController = navHostFragment.navController

        // A value of -1 leaves the graph on its start destination; any id other than
        // addPaymentFragment throws, with the resource name in the message.
        when (args.openChildFragmentId) {
            -1 -> {}
            R.id.addPaymentFragment -> {
                navigation.navigateToAddPayment(
                    navController = navHostFragment.navController
                )
            }

            else -> error(
                "Unknown fragment id: ${
                    resources.getResourceName(
                        args.openChildFragmentId
                    )
                }"
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A null current destination falls to the else branch, which performs a normal back
            // press.
            when (navController.currentDestination?.id) {
                // The result and order-booked screens leave the flow entirely: home is opened,
                // then this activity is finished.
                R.id.paymentConfirmation, R.id.paymentFailed, R.id.orderBookedFragment -> {
                    navigation.navigateToHome(this@PaymentActivity)
                    finish()
                }

                R.id.partialAmountFragment -> navigation.navigateToOrderBooked(
                    navController = navController
                )

                R.id.addPaymentFragment -> finish()

                R.id.methodsFragment -> {
                    // The empty id clears the selected payment record before returning to the
                    // order-booked screen.
                    viewModel.setPaymentRecord("")
                    navigation.navigateToOrderBooked(navController)
                }

                R.id.bankDepositFragment -> {
                    // With no order id there is no booked order to return to, so the user is sent
                    // home instead.
                    when (viewModel.orderId == null) {
                        true -> navigation.navigateToHome(this)
                        false -> navigation.navigateToOrderBooked(navController)
                    }
                }

                else -> onBackPressed()
            }
            // Returning true marks the Up press as handled, so the superclass handler is not
            // reached for it.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPaymentError(code: Int, description: String, data: PaymentData?) {
        // Razorpay error codes: 0 = payment canceled, 2 = network error
        val status = when (code) {
            0 -> OnlinePaymentResult.Status.CANCELED
            2 -> OnlinePaymentResult.Status.NETWORK_ERROR
            else -> OnlinePaymentResult.Status.FAILED
        }
        viewModel.updateOnlinePaymentIsFailed(status)
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, data: PaymentData) {
        // Analytics receives payAmount as it stands, which may be null if no amount was set.
        analyticsService.onPaymentSuccessOnline(viewModel.payAmount)
        viewModel.updateOnlinePaymentIsSuccess(data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.apply {
            outState.putString("payment_id", viewModel.paymentId)
            // Stored with putFloat so that getFloat in onCreate reads it back; skipping null
            // leaves the key absent.
            payAmount?.let { outState.putFloat("to_pay_amount", it.toFloat()) }
            outState.putFloat("pelravex_paid_amount", pelravexPaidAmount)
            outState.putFloat("paid_amount", orderPaidAmount)
            outState.putFloat("order_value", orderValue)
            outState.putFloat("pelravex_credit_limit", availablePelraVexCreditLimit)
            outState.putBoolean("payment_confirmed", isPaymentConfirmed)
            outState.putBoolean("is_partial_payment", isPartialPaymentFlow)
        }
        // The values are written before the superclass call, so the bundle already holds them when
        // it is saved.
        super.onSaveInstanceState(outState)
    }
}
