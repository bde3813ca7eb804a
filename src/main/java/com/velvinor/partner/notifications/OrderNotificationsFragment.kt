/*
 * Shows the activity-shared list of order notifications and lets the user accept or deny order
 * modifications from it. On view creation it asks the view model to load, attaches the adapter and
 * renders each emitted notification state through an observer, with swipe-to-refresh wired through
 * a separate listener. Row actions flow from the adapter callbacks into onOrderUpdateAccepted,
 * which records analytics and then observes the view model's response LiveData. Error rows route
 * by failure type to reload, leave the screen or sign out.
 */
package com.velvinor.partner.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.NotificationNavigation
import com.velvinor.partner.notifications.adapter.NotificationItemsAdapter
import com.velvinor.partner.notifications.databinding.FragmentNotificationsContentBinding
import com.velvinor.partner.notifications.model.NotificationOrderItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderNotificationsFragment : Hilt_OrderNotificationsFragment(R.layout.fragment_notifications_content) {
    /**
     * Scoped to the host activity, so the same instance and its loaded data are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    internal val viewModel: NotificationsViewModel by activityViewModels()
    internal val binding: FragmentNotificationsContentBinding by viewBinding(FragmentNotificationsContentBinding::bind)

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: NotificationNavigation

    /**
     * Created with the fragment; its callbacks call requireContext and getString only when a row
     * is acted on, so the fragment must be attached at that point.
     */
    internal val adapter = NotificationItemsAdapter(
        onOrderItemModificationAction = { item, isAccepted ->
            if (!isAccepted) {
                // Denial is confirmed first: only the deny button sends it, and the no button has
                // no listener, so it just closes the dialog without any request.
                MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle_Negative)
                    .setTitle(getString(R.string.notifications_deny_order_modification_title))
                    .setMessage(getString(R.string.notifications_deny_order_modification_message))
                    .setNegativeButton(R.string.action_deny) { _, _ ->
                        onOrderUpdateAccepted(item, false)
                    }
                    .setPositiveButton(R.string.action_no, null)
                    .show()
            } else {
                onOrderUpdateAccepted(item, true)
            }
        },
        onErrorButtonClicked = ::onErrorButtonClick,
    )

    private fun onErrorButtonClick(type: FailureType) {
        when (type) {
            // A retryable failure reloads, and a fatal one leaves this screen.
            FailureType.RETRY -> viewModel.loadOrderNotifications()
            FailureType.FATAL -> findMainNavController().popBackStack()
            FailureType.FORBIDDEN -> navigation.signOut(requireActivity(), findMainNavController())
        }
    }

    /**
     * Analytics are sent before the request and keyed by the order id; each call starts a fresh
     * observation bound to the view lifecycle, so its result stops being delivered once the view
     * is destroyed.
     */
    internal fun onOrderUpdateAccepted(orderNotificationItem: NotificationOrderItem, isAccepted: Boolean) {
        if (isAccepted) {
            analyticsService.onOrderAcceptChange(orderNotificationItem.notification.orderId)
        } else {
            analyticsService.onOrderDenyChange(orderNotificationItem.notification.orderId)
        }
        viewModel.respondToOrderModification(orderNotificationItem, isAccepted)
            .observe(viewLifecycleOwner, OrderNotificationsFragmentResourceObserver(fragment = this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadOrderNotifications()

        binding.notificationList.adapter = adapter

        viewModel.orderNotifications.observe(
            viewLifecycleOwner,
            OrderNotificationsFragmentAdapterObserver(fragment = this)
        )

        binding.swipeToRefresh.setOnRefreshListener(OrderNotificationsFragmentRefreshListener(fragment = this))
    }
}
