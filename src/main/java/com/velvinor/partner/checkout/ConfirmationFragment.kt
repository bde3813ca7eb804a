/*
 * Shows the confirmation step of checkout. It styles the host's action bar, observes the view
 * model's order details, wires the payment button and sets the progress view to the confirmation
 * stage. The error handler classes take this fragment and act through its viewModel and navigation
 * fields.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.checkout.databinding.FragmentConfirmationBinding
import com.velvinor.partner.checkout_ui.OrderProgressView
import com.velvinor.partner.navigation.CheckoutNavigation
import javax.inject.Inject

class ConfirmationFragment :
	Hilt_ConfirmationFragment(R.layout.fragment_confirmation) {
	var orderId: String = ""
	var orderAmount: Double = 0.0

	internal val viewModel: ConfirmationViewModel by viewModels()

	val binding: FragmentConfirmationBinding by viewBinding(FragmentConfirmationBinding::bind)

	@Inject
	lateinit var navigation: CheckoutNavigation

	@Inject
	lateinit var analyticsService: AnalyticsService

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Lets this fragment take part in the host's options menu.
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The cast throws if the host is not an AppCompatActivity. The safe calls below skip
		// styling when there is no support action bar.
		val parentActivity = requireActivity() as AppCompatActivity

		parentActivity.supportActionBar?.setTitle(R.string.title_checkout_confirmation)
		parentActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_actionbar_close)

		viewModel._orderDetails.observe(viewLifecycleOwner, ConfirmationResourceObserver(this))

		binding.paymentButton.setOnClickListener(ConfirmationNextClickListener(this))

		binding.orderProgress.bind(OrderProgressView.OrderState.ORDER_CONFIRMATION)
	}
}
