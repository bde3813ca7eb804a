/*
 * Runs the screen that discards an order package and then hands off to cancellation feedback. The
 * fragment blocks back presses, observes order details through CancelOrderItemObserver and calls
 * discardPackage on the shared view model. showError maps each FailureType to a retry, sign-out or
 * fatal path. The top-level suspend function waits one second, then navigates to feedback with the
 * item image as a shared element.
 */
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
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.feature_order.model.OrdersPackageItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CancelOrderItemFragment : Hilt_CancelOrderItemFragment(R.layout.fragment_cancel_order_item) {

    /**
     * Scoped to the activity, so this view model instance is shared with other fragments of the
     * same activity.
     */
    val viewModel by activityViewModels<OrdersHistoryViewModel>()
    val binding by viewBinding(FragmentCancelOrderItemBinding::bind)

    @Inject
    lateinit var navigation: OrdersNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is enabled and tied to this fragment's lifecycle, and its empty body
        // swallows back presses while it is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // Consume back presses
        }

        with(binding) {
            image.transitionName = "cancellation_animation"

            // Bound to the view lifecycle, so updates stop once the view is destroyed.
            viewModel.orderDetails.observe(viewLifecycleOwner, CancelOrderItemObserver(this@CancelOrderItemFragment))

            viewModel.discardPackage()
        }
    }

    fun showError(failureType: FailureType) {
        val errorLayout = binding.errorStub.getErrorLayout()

        when (failureType) {
            // Retry dismisses the error and reruns the same discardPackage call as onViewCreated.
            FailureType.RETRY -> errorLayout.showForRetry(
                title = R.string.check_your_internet_connection_error_text
            ) {
                it.dismiss()
                viewModel.discardPackage()
            }

            // FORBIDDEN signs out without showing the error layout.
            FailureType.FORBIDDEN -> navigation.signOut(requireActivity(), findMainNavController())
            FailureType.FATAL -> errorLayout.showForFatalError {
                findMainNavController().popBackStack()
            }
        }
    }

}

/**
 * After a cancelled item: waits a moment, then opens the cancellation feedback with the item's
 * image as the shared element.
 */
internal suspend fun cancelOrderItemOnViewCreated(
    fragment: CancelOrderItemFragment,
    ordersPackageItem: OrdersPackageItem,
    packageId: Int,
    packageName: String
) {
    // Wait a moment before moving on to the feedback screen
    delay(1000L)
    // The image view is passed as the shared element, with the same transition name it was given
    // in onViewCreated.
    fragment.navigation.navigateToCancelFeedback(
        fragment.findMainNavController(),
        ordersPackageItem.orderId,
        packageId,
        packageName,
        FragmentNavigatorExtras(fragment.binding.image to "cancellation_animation")
    )
}
