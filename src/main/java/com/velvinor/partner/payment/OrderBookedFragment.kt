/*
 * Shows the order-booked screen after payment, reading its state from a view model shared with the
 * hosting activity. When the view is created, it sets the action bar title and close icon. It also
 * picks the subtitle and whether the confirmation block is visible from isPaymentConfirmed. It
 * then registers a back callback and two LiveData observers, all tied to the view lifecycle. The
 * error callbacks in this package reach back through the public viewModel and navigation fields,
 * while showLoading, hideLoading and showError let outside callers drive the progress and error
 * views.
 */
package com.velvinor.partner.payment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.hideKeyboard
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.navigation.PaymentNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.payment.databinding.FragmentOrderBookedBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderBookedFragment : Hilt_OrderBookedFragment(R.layout.fragment_order_booked) {

    @Inject
    lateinit var navigation: PaymentNavigation

    val binding by viewBinding(FragmentOrderBookedBinding::bind)

    /**
     * Activity-scoped, so it is the same instance other fragments of that activity get, and it
     * outlives this fragment's view.
     */
    val viewModel: PaymentViewModel by activityViewModels()

    /**
     * Enabled from creation, so a system back press always goes home instead of returning to the
     * previous destination.
     */
    private val onPaymentSuccessBackPress = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigation.navigateToHome(requireContext())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar close button behaves differently from system back: it hides the keyboard and
        // navigates up in the main graph.
        return if (item.itemId == android.R.id.home) {
            binding.rootView_.hideKeyboard()
            findMainNavController().navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        actionBar?.setTitle(R.string.title_order_booked)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

        // Confirmed payment swaps the subtitle and hides the confirmation block; otherwise the
        // block stays visible.
        if (viewModel.isPaymentConfirmed) {
            binding.paymentAwaitingTitle.text =
                getString(R.string.sub_title_order_booked_payment_confirmed)

            binding.confirmLayout.visibility = View.GONE
        } else {
            binding.paymentAwaitingTitle.text = getString(R.string.sub_title_order_booked)

            binding.confirmLayout.visibility = View.VISIBLE
        }

        binding.gotItButton.setOnClickListener(OrderBookedHomeClickListener(this))

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked on view recreation.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onPaymentSuccessBackPress)

        viewModel.paymentRecordLiveData.observe(viewLifecycleOwner, OrderBookedLoadingObserver(this))

        viewModel.bookedOrderDetails.observe(
            viewLifecycleOwner,
            OrderBookedDetailsObserver(this)
        )
    }

    /**
     * Each failure type gets its own button action: fatal finishes the activity, retry reloads
     * order details, forbidden signs out.
     */
    fun showError(failureType: FailureType) {
        with(binding.errorStub.getErrorLayout()) {
            when (failureType) {
                FailureType.FATAL -> showForFatalError(onButtonClicked = OnErrorFinishActivity(this@OrderBookedFragment))
                FailureType.RETRY -> showForRetry(onButtonClicked = OnErrorRetry(this@OrderBookedFragment))
                FailureType.FORBIDDEN -> showForSignIn(onButtonClicked = OnErrorSignOut(this@OrderBookedFragment))
            }
        }
    }

    /**
     * The got-it button is hidden while the progress bar shows; hideLoading reverses both.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE

        binding.gotItButton.visibility = View.GONE
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE

        binding.gotItButton.visibility = View.VISIBLE
    }
}
