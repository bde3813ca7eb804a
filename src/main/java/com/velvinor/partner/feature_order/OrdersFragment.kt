/*
 * Hosts the orders screen: a toolbar set as the activity's action bar, and tabs bound to a view
 * pager whose pages and titles come from the tab enum. Selecting a tab retitles the toolbar and
 * sets the activity-scoped view model's close-bottom-sheet flag. An optional argument names a
 * destination id whose tab is opened after layout, and the home button navigates up.
 */
package com.velvinor.partner.feature_order

import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.findMainNavController
import com.velvinor.lib_ui.utils.viewBinding
import com.velvinor.partner.feature_order.databinding.FragmentOrdersBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrdersFragment : Hilt_OrdersFragment(R.layout.fragment_orders) {

    val binding by viewBinding(FragmentOrdersBinding::bind)
    /**
     * Scoped to the activity, so other fragments in that activity using activityViewModels get
     * this same instance.
     */
    private val viewModel: OrdersHistoryViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with(binding) {
            // Animates the toolbar's next layout change over 200 ms, so a rebuilt menu changes
            // smoothly instead of jumping.
            TransitionManager.beginDelayedTransition(
                /* sceneRoot = */ toolbar,
                /* transition = */ AutoTransition().apply { duration = 200 },
            )
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            findMainNavController().navigateUp()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
        }

        // -1 means no tab was requested; missing arguments and a missing key both fall back to it.
        val openChildFragmentId: Int = arguments?.getInt(
            "open_child_fragment_id",
            -1
        ) ?: -1

        with(binding) {
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Falls back to the generic orders title when the tab is null or has no text.
                    toolbar.title = tab?.text ?: getString(R.string.more_menu_orders)
                    viewModel._closeBottomSheet.value = true
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            // The adapter must be set before the mediator attaches, since attach throws on a pager
            // without one.
            viewPager.adapter = OrdersContentViewPagerAdapter(this@OrdersFragment)

            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.setText(OrdersContentFragments.getByPosition(position).titleRes)
            }.attach()

            // An id matching no tab throws rather than silently staying on the first tab.
            if (openChildFragmentId != -1) {
                val position = OrdersContentFragments.values().firstOrNull {
                    it.fragmentId == openChildFragmentId
                }?.position
                    ?: throw IllegalStateException("Unknown fragment id: $openChildFragmentId")
                // Switch to the requested tab once the pager has been laid out
                viewPager.post { binding.viewPager.currentItem = position }
            }
        }
    }
}
