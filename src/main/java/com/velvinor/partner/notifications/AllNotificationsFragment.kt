/*
 * Shows the partner's notification list and turns taps on its items into view-model calls,
 * analytics events and navigation. Actions go to the activity-scoped NotificationsViewModel, and
 * many successful actions end by calling loadAllNotifications. The result of that call arrives
 * through the allNotifications LiveData and refreshes the adapter. Order-verification failures
 * come through _orderVerified, and showError puts them in the error stub, whose buttons retry,
 * sign out or reset that state. A product request that needs a decision opens the orderRequest
 * sheet and observes the request detail for as long as the view lives.
 */
package com.velvinor.partner.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.adjust.sdk.AdjustEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.ProductRequest
import com.velvinor.partner.domain.Success
import com.velvinor.partner.navigation.NotificationNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.notifications.adapter.NotificationItemsAdapter
import com.velvinor.partner.notifications.databinding.FragmentNotificationsContentBinding
import com.velvinor.partner.notifications.model.NotificationFarmerRequestItem
import com.velvinor.partner.notifications.model.NotificationOrderItem
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import com.velvinor.partner.notifications.model.NotificationPromotionItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AllNotificationsFragment :
    Hilt_AllNotificationsFragment(R.layout.fragment_notifications_content) {

    /**
     * Scoped to the host activity, so this fragment shares notification state with any other
     * fragment of that activity that asks for the same view model, and that state outlives the
     * fragment's view.
     */
    val viewModel by activityViewModels<NotificationsViewModel>()

    val binding by viewBinding(FragmentNotificationsContentBinding::bind)

    @Inject
    lateinit var navigation: NotificationNavigation

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Reloading on every resume refreshes the list after the user returns from a screen opened
     * here, such as product details or order history.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadAllNotifications()
    }

    /**
     * Built together with the fragment, before its view exists; the callbacks read context,
     * binding and injected fields only when they run. The adapter takes them by position, so their
     * order must match its constructor: order update, farmer confirm, farmer decline, promotion
     * tap, error item, product request tap, request expiry.
     */
    internal val adapter = NotificationItemsAdapter(
        { item, accept ->
            if (!accept) {
                // Denying takes a second step: the negative-styled Deny button sends the refusal,
                // while No only closes the dialog and sends nothing. Accepting goes straight
                // through.
                val materialAlertDialogBuilder = MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MaterialAlertDialogStyle_Negative
                )
                    .setTitle(getString(R.string.notifications_deny_order_modification_title))
                    .setMessage(getString(R.string.notifications_deny_order_modification_message))
                    .setNegativeButton(R.string.action_deny) { _, _ ->
                        onOrderUpdateAccepted(item, accepted = false)
                    }
                    .setPositiveButton(R.string.action_no, null)
                materialAlertDialogBuilder.show()
            } else {
                onOrderUpdateAccepted(item, accepted = true)
            }
        },
        { item: NotificationFarmerRequestItem, productIds: List<String> ->
            onConfirmFarmerRequest(item, productIds)
        },
        { item: NotificationFarmerRequestItem ->
            onConfirmFarmerRequest(item, emptyList())
        },
        { item: NotificationPromotionItem ->
            navigation.navigateToPromotion(
                findMainNavController(),
                item.notification.id,
                item.notification.type
            )
        },
        { errorType: FailureType ->
            when (errorType) {
                // An error item's button reacts by type: FORBIDDEN signs out, FATAL leaves this
                // screen, and RETRY reloads the list.
                FailureType.FORBIDDEN -> {
                    navigation.signOut(requireActivity(), findMainNavController())
                }
                FailureType.FATAL -> {
                    findMainNavController().popBackStack()
                }
                FailureType.RETRY -> {
                    viewModel.loadAllNotifications()
                }
            }
        },
        { requestType: NotificationProductRequestItem.ProductRequestType,
          requestId: Int,
          productId: Int,
          productClass: String ->
            val analyticsStatus = when (requestType) {
                // Maps the tapped type to a ProductRequest.Status name for analytics; PENDING and
                // PARTIAL_QUANTITY both report REVIEW.
                NotificationProductRequestItem.ProductRequestType.PENDING,
                NotificationProductRequestItem.ProductRequestType.PARTIAL_QUANTITY -> ProductRequest.Status.REVIEW.name
                // UNKNOWN (a confirmed request) logs no analytics below, so this status is never read.
                NotificationProductRequestItem.ProductRequestType.UNKNOWN -> ""
                NotificationProductRequestItem.ProductRequestType.EXPIRED -> ProductRequest.Status.EXPIRED.name
                NotificationProductRequestItem.ProductRequestType.NOT_AVAILABLE -> ProductRequest.Status.REJECTED_BY_ADMIN.name
                NotificationProductRequestItem.ProductRequestType.DECLINED -> ProductRequest.Status.REJECTED_BY_USER.name
            }
            // UNKNOWN and PENDING mark the request as read. The other types log the tap and
            // open product details.
            when (requestType) {
                NotificationProductRequestItem.ProductRequestType.UNKNOWN -> {
                    viewModel.setReadState(requestId)
                    // A confirmed request leads to order history rather than to product details.
                    navigation.navigateToOrderHistory(findMainNavController())
                }
                NotificationProductRequestItem.ProductRequestType.EXPIRED -> {
                    analyticsService.onRequestNotificationClick(
                        requestId,
                        analyticsStatus,
                        productClass
                    )
                    navigation.navigateToProductDetails(findMainNavController(), productId)
                }
                // The sheet opens before the detail arrives. It is bound on Success, and analytics
                // for this tap is logged then.
                NotificationProductRequestItem.ProductRequestType.PENDING,
                NotificationProductRequestItem.ProductRequestType.PARTIAL_QUANTITY -> {
                    viewModel.setReadState(requestId)
                    // Each tap gets a fresh LiveData and attaches a new observer bound to the view
                    // lifecycle, so the observer is dropped when the view is destroyed.
                    val productRequest = viewModel.getProductRequest(requestId)
                    // Set before opening so that an expiry while the sheet is shown reloads the
                    // list.
                    binding.orderRequest.onTimeExpired = {
                        viewModel.loadAllNotifications()
                    }
                    binding.orderRequest.open()
                    productRequest.observe(
                        viewLifecycleOwner,
                        AllNotificationsFragmentProductRequestObserver(
                            this, requestId, analyticsStatus, productClass, productRequest
                        )
                    )
                }
                NotificationProductRequestItem.ProductRequestType.NOT_AVAILABLE,
                NotificationProductRequestItem.ProductRequestType.DECLINED -> {
                    analyticsService.onRequestNotificationClick(
                        requestId,
                        analyticsStatus,
                        productClass
                    )
                    navigation.navigateToProductDetails(findMainNavController(), productId)
                }
            }
        },
        { requestId: Int ->
            viewModel.onProductRequestExpired(requestId)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.notificationList.setAdapter(adapter)
        binding.swipeToRefresh.setOnRefreshListener {
            viewModel.loadAllNotifications()
        }
        // Any emission ends the refresh spinner; a failure arrives as an error item of the list.
        viewModel.allNotifications.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isRefreshing = false
            // A null emission keeps the current items; only the spinner is cleared.
            it?.let { items -> adapter.updateItems(items) }
        }
        // Only failures react here; Success values, including the one that showError's FATAL
        // button writes, leave the screen alone.
        viewModel._orderVerified.observe(viewLifecycleOwner) {
            if (it is Failure) {
                showError(it.failureType)
            }
        }
        // Both request views get the host activity here, before any list tap can open them.
        binding.declineRequest.fragmentActivity = requireActivity()
        binding.orderRequest.fragmentActivity = requireActivity()
    }

    /**
     * Shows order-verification failures in the error stub. FATAL's button dismisses the layout and
     * writes Success(true) into _orderVerified, so the observer above does not show the error
     * again. RETRY re-verifies the stored farmerRequestId; without one it writes Failure(FATAL),
     * which the observer turns into the fatal error layout.
     */
    fun showError(type: FailureType) {
        when (type) {
            FailureType.FORBIDDEN -> {
                binding.errorStub.getErrorLayout().showForSignIn(
                    onButtonClicked = {
                        navigation.signOut(requireActivity(), findMainNavController())
                    })
            }
            FailureType.FATAL -> {
                binding.errorStub.getErrorLayout().showForFatalError(
                    icon = R.drawable.ic_error_sign,
                    message = R.string.error_unauthorized,
                    onButtonClicked = {
                        it.dismiss()
                        viewModel._orderVerified.value = Success(true)
                    }
                )
            }
            FailureType.RETRY -> {
                binding.errorStub.getErrorLayout().showForRetry(
                    onButtonClicked = { layout ->
                        layout.dismiss()
                        viewModel.farmerRequestId?.let {
                            viewModel.verifyFarmerOrder(it)
                        } ?: run {
                            viewModel._orderVerified.value = Failure(FailureType.FATAL)
                        }
                    })
            }
        }
    }

    /**
     * Handles the same three cases for product-request failures, but here FATAL leaves the screen
     * through popBackStack and RETRY reloads the notification list instead of re-verifying an
     * order.
     */
    fun showErrorRequest(type: FailureType) {
        when (type) {
            FailureType.FORBIDDEN -> {
                binding.errorStub.getErrorLayout().showForSignIn(
                    onButtonClicked = {
                        navigation.signOut(requireActivity(), findMainNavController())
                    })
            }
            FailureType.FATAL -> {
                binding.errorStub.getErrorLayout().showForFatalError(
                    icon = R.drawable.ic_error_sign,
                    message = R.string.error_product_unavailable,
                    onButtonClicked = {
                        findMainNavController().popBackStack()
                    }
                )
            }
            FailureType.RETRY -> {
                binding.errorStub.getErrorLayout().showForRetry(
                    onButtonClicked = { layout ->
                        layout.dismiss()
                        viewModel.loadAllNotifications()
                    })
            }
        }
    }


    /**
     * Analytics is logged before the request is sent, so the choice is recorded even if the call
     * fails. Only a Success reloads the list; any other result leaves the list as it is and shows
     * nothing here.
     */
    fun onOrderUpdateAccepted(item: NotificationOrderItem, accepted: Boolean) {
        if (accepted) {
            analyticsService.onOrderAcceptChange(item.notification.orderId)
        } else {
            analyticsService.onOrderDenyChange(item.notification.orderId)
        }
        viewModel.respondToOrderModification(item, accepted).observe(viewLifecycleOwner) {
            if (it is Success) {
                viewModel.loadAllNotifications()
            }
        }
    }

    // An empty product list means the farmer request is declined.
    private fun onConfirmFarmerRequest(item: NotificationFarmerRequestItem, productIds: List<String>) {
        // Each branch sends the same event to Firebase, MoEngage and Adjust before the call, so it
        // is recorded whatever the result.
        if (productIds.isEmpty()) {
            analyticsService.firebaseAnalytics.logEvent("my_shop_decline_availability", Bundle())
            analyticsService.moEngageAnalytics.moEHelper
                .trackEvent("my_shop_decline_availability", Properties())
            analyticsService.adjustAnalytics.trackEvent(AdjustEvent("ADJUST_DECLINE_AVAILABILITY_TOKEN"))
        } else {
            analyticsService.firebaseAnalytics.logEvent("my_shop_confirm_availability", Bundle())
            analyticsService.moEngageAnalytics.moEHelper
                .trackEvent("my_shop_confirm_availability", Properties())
            analyticsService.adjustAnalytics.trackEvent(AdjustEvent("ADJUST_CONFIRM_AVAILABILITY_TOKEN"))
        }
        // The request id comes from item.farmerRequest.id, and an empty productIds list is sent as
        // it is for a decline; the list reloads only when the call succeeds.
        viewModel.confirmFarmerRequest(item.farmerRequest.id, productIds).observe(viewLifecycleOwner) {
            if (it is Success) {
                viewModel.loadAllNotifications()
            }
        }
    }
}
