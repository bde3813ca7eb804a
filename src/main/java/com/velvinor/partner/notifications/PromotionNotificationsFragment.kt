/*
 * Lists promotion notifications from a NotificationsViewModel scoped to the host activity, and
 * navigates to a tapped promotion by its id and type. The list observer and the swipe-to-refresh
 * listener are separate classes that take this fragment, so viewModel, binding and adapter are
 * internal. Taps on error-row buttons come back through onErrorButtonClick.
 */
package com.velvinor.partner.notifications

import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.navigation.NotificationNavigation
import com.velvinor.partner.notifications.adapter.NotificationItemsAdapter
import com.velvinor.partner.notifications.databinding.FragmentNotificationsContentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromotionNotificationsFragment :
    Hilt_PromotionNotificationsFragment(R.layout.fragment_notifications_content) {

    internal val viewModel: NotificationsViewModel by activityViewModels()
    internal val binding: FragmentNotificationsContentBinding by viewBinding(FragmentNotificationsContentBinding::bind)
    /**
     * Created along with the fragment, before the view exists. navigation is read only when a
     * promotion is tapped, by which time Hilt has injected it.
     */
    internal val adapter = NotificationItemsAdapter(
        onPromotionClicked = { item ->
            navigation.navigateToPromotion(
                findMainNavController(),
                item.notification.id,
                item.notification.type
            )
        },
        onErrorButtonClicked = ::onErrorButtonClick
    )

    @Inject
    lateinit var navigation: NotificationNavigation

    private fun onErrorButtonClick(failureType: FailureType) {
        // A retryable failure reloads, a fatal one leaves the screen, and a missing seller id
        // signs the user out.
        when (failureType) {
            FailureType.RETRY -> {
                viewModel.loadPromotionNotifications()
            }
            FailureType.FATAL -> {
                findMainNavController().popBackStack()
            }
            FailureType.FORBIDDEN -> {
                navigation.signOut(requireActivity(), findMainNavController())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // a recreated view registers a new one.
        binding.notificationList.adapter = adapter
        viewModel.promotionNotifications.observe(
            viewLifecycleOwner,
            PromotionNotificationsFragmentAdapterObserver(this)
        )
        binding.swipeToRefresh.setOnRefreshListener(PromotionNotificationsFragmentRefreshListener(this))

    }

}
