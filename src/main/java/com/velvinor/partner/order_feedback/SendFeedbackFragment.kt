/*
 * Shows the result of sending order feedback and then returns the user to the orders screen. On
 * view creation it makes back navigate to orders, observes the activity-scoped view model's
 * feedback result through SendFeedbackStateObserver, and then starts the send.
 * trackAndNavigateAfterDelay logs the main reason to Firebase and MoEngage, waits one second, then
 * navigates to orders.
 */
package com.velvinor.partner.order_feedback

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.navigation.OrdersNavigation
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.partner.order_feedback.databinding.FragmentSendFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SendFeedbackFragment : Hilt_SendFeedbackFragment(R.layout.fragment_send_feedback) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: OrdersNavigation

    /**
     * Scoped to the activity, so the reason chosen on earlier screens is still available here.
     */
    val viewModel: FeedbackViewModel by activityViewModels()
    val binding by viewBinding(FragmentSendFeedbackBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to this fragment's lifecycle, so back goes to orders instead of popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            navigation.navigateToOrdersScreen(findMainNavController())
        }

        // Using viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel._feedbackResult.observe(viewLifecycleOwner, SendFeedbackStateObserver(this))

        viewModel.sendFeedback()
    }

    /**
     * If the calling coroutine is cancelled during the delay, the navigation never runs.
     */
    internal suspend fun trackAndNavigateAfterDelay() {
        val reason = viewModel.mainReason
        analyticsService.firebaseAnalytics.logEvent("send_feedback") {
            param("reason", reason)
        }
        analyticsService.moEngageAnalytics.moEHelper.trackEvent(
            "send_feedback",
            Properties().addAttribute("reason", reason)
        )
        // Give the user a moment to see the result before leaving the screen
        delay(1000)
        navigation.navigateToOrdersScreen(findMainNavController())
    }
}
