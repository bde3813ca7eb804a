package com.velvinor.partner.feature_order

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.feature_order.databinding.FragmentCancelOrderItemBinding
import com.velvinor.partner.navigation.OrdersNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CancelOrderItemFragment : Hilt_CancelOrderItemFragment(R.layout.fragment_cancel_order_item) {

    /**
     * Scoped to the activity, so order state is shared with the other order screens.
     */
    val viewModel by activityViewModels<OrdersHistoryViewModel>()
    val binding by viewBinding(FragmentCancelOrderItemBinding::bind)

    @Inject
    lateinit var navigation: OrdersNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled and tied to this fragment's lifecycle, so back presses do nothing while this
        // screen is shown and are released once it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // Consume back presses
        }

        with(binding) {
            // Must match the shared-element name passed in the navigation extras below, or the
            // transition has no target.
            image.transitionName = "cancellation_animation"

            viewModel.orderDetails.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Success -> {
                        val orderDetailsItem = result.data
                        // On null data nothing changes, so the progress bar keeps its current
                        // state.
                        if (orderDetailsItem != null) {
                            progressBar.isVisible = false
                            errorStub.isVisible = false
                            orderId.text = getString(R.string.orders_cancel_order_number, orderDetailsItem.customerOrderId.toString())

                            // first() throws if the order has no packages.
                            val orderPackageItem = orderDetailsItem.orderPackages.first()
                            val packageId = orderDetailsItem.orderId
                            val packageName = orderDetailsItem.source

                            // Wait a moment before moving on to the feedback screen
                            viewLifecycleOwner.lifecycleScope.launch {
                                // Runs in the view's lifecycle scope, so leaving before the second
                                // passes cancels the navigation. Each Success with data schedules
                                // its own navigation.
                                delay(1000L)
                                navigation.navigateToCancelFeedback(
                                    navController = findMainNavController(),
                                    orderId = orderPackageItem.orderId,
                                    packageId = packageId,
                                    packageName = packageName,
                                    extras = FragmentNavigatorExtras(
                                        binding.image to "cancellation_animation",
                                    )
                                )
                            }
                        }
                    }
                    is Failed -> showError(result.type)
                    Loading -> showLoading()

                }
            }

            // The observer is registered first, so the outcome of this call reaches it.
            viewModel.discardPackage()
        }
    }

    private fun showLoading() {
        with(binding) {
            progressBar.isVisible = true
            errorStub.isVisible = false
        }
    }

    fun showError(failureType: FailureType) {
        val errorLayout = binding.errorStub.errorLayout

        when (failureType) {
            FailureType.NETWORK -> errorLayout.showForRetry(
                errorMessage = R.string.check_your_internet_connection_error_text
            ) {
                it.dismiss()
                // Retry repeats the same request, and its outcome comes back through the same
                // observer.
                viewModel.discardPackage()
            }

            FailureType.AUTH -> navigation.signOut(requireActivity(), findMainNavController())
            FailureType.CODE -> errorLayout.showForFatalError {
                findMainNavController().popBackStack()
            }
        }
    }

}
