/*
 * Hosts a tabbed notifications screen: the view pager gets its pages from
 * NotificationsContentViewPagerAdapter, and TabLayoutMediator links it to the tab layout through
 * NotificationsFragmentTabConfigurationStrategy. Optional arguments carry an order uuid, which is
 * handed to the view model, and a child tab id, which is mapped to a page position and selected
 * after the pager is set up. The options menu's cart icon shows a count from the activity-scoped
 * CartMenuIconViewModel and sends clicks to NotificationsFragmentCartClickListener.
 */
package com.velvinor.partner.notifications

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart_ui.CartMenuIcon
import com.velvinor.partner.cart_ui.CartMenuIconViewModel
import com.velvinor.partner.navigation.NotificationNavigation
import com.velvinor.partner.notifications.databinding.FragmentNotificationsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(R.layout.fragment_notifications) {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigation: NotificationNavigation

    /**
     * Both view models are activity-scoped, so their state is shared with other fragments of the
     * same activity and outlives this fragment's view.
     */
    private val notificationViewModel by activityViewModels<NotificationsViewModel>()
    private val cartIconViewModel by activityViewModels<CartMenuIconViewModel>()

    internal val binding by viewBinding(FragmentNotificationsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_notifications, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The cart item must carry an action view that is a CartMenuIcon; a missing view fails on
        // !! and any other type fails the cast.
        menu.findItem(R.id.action_shopping_cart)
            .actionView!!
            .run {
                this as CartMenuIcon
                setOnClickListener(NotificationsFragmentCartClickListener(this@NotificationsFragment))
                // Tying the observer to viewLifecycleOwner stops count updates once the fragment's
                // view is destroyed.
                cartIconViewModel.observeCount(viewLifecycleOwner) { this.updateCartCount(it) }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity
        // The toolbar must be the support action bar for the menu inflated above to appear in it.
        activity.setSupportActionBar(binding.toolbar)

        // An optional order id is verified, and an optional child tab id selects the tab to open
        val fragmentId = arguments?.run {
            // This lookup runs only for its side effect; the block yields the int below, so a
            // missing key or null arguments both give -1.
            getString("uuid")?.let { notificationViewModel.verifyFarmerOrder(it) }
            getInt("open_child_fragment_id", -1)
        } ?: -1

        binding.viewPager.adapter = NotificationsContentViewPagerAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, NotificationsFragmentTabConfigurationStrategy).attach()

        if (fragmentId != -1) {
            // An id with no matching NotificationsContentFragments entry throws
            // IllegalStateException; for example, fragmentId 3 opens the position of the entry
            // whose fragmentId is 3.
            val position = NotificationsContentFragments.values()
                .find { it.fragmentId == fragmentId }
                ?.position
                ?: error("Unknown fragment id: $fragmentId")
            // Posting runs the page change on a later pass of the message queue, after the adapter
            // set above is attached.
            binding.viewPager.post(NotificationsFragmentSetPageRunnable(this, position))
        }
    }
}
