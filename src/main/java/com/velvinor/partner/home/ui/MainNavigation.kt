/*
 * Ties the bottom navigation bar, the more menu sheet and the nav controller together so taps,
 * destination changes and sheet closing stay in step. Tapping the more item opens the sheet
 * instead of navigating, while other items navigate with fade animations unless already shown.
 * Every destination change closes the sheet and tells the presenter whether to show or hide the
 * bar. When the sheet closes or starts closing, or a tab is reselected, the highlighted tab is
 * reset to match the current destination.
 */
package com.velvinor.partner.home.ui

import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ocd.salesbee.R
import com.velvinor.partner.home.MoreMenuBottomSheet
import com.velvinor.partner.navigation.MainNavigationPresenter

class MainNavigation(
    val mainNavigationPresenter: MainNavigationPresenter,
    val mainNavController: NavController,
    val mainBottomNavView: BottomNavigationView,
    val mainMoreMenu: MoreMenuBottomSheet,
    val onMoreMenuStateChanged: (open: Boolean) -> Unit,
) {
    companion object {
        @JvmField
        val MAIN_SCREEN_DESTINATIONS = arrayOf(
            R.id.navigation_home,
            R.id.navigation_catalogue,
            R.id.navigation_notifications,
            R.id.navigation_more,
        )
    }

    init {
        // This must run before the custom listener below, which replaces the item selection
        // handling it installs.
        mainBottomNavView.setupWithNavController(mainNavController)

        mainBottomNavView.setOnNavigationItemSelectedListener { item ->
            val itemId = item.itemId
            if (itemId == R.id.navigation_more) {
                mainMoreMenu.open()
                onMoreMenuStateChanged(true)
                // Returning true leaves the more item highlighted; reselectDestinationIfNeeded
                // moves the highlight back once the sheet closes.
                true
            } else {
                val currentDestination = mainNavController.currentDestination
                if (currentDestination == null || currentDestination.id != itemId) {
                    val navOptions = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(
                            if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                                // the order has no category, pop back to the start destination of the graph
                                var startDestination: NavDestination? = mainNavController.graph
                                // A start destination can itself be a nested graph, so descend
                                // until a plain destination is reached; root graph, then nested
                                // graph, then home yields home's id.
                                while (startDestination is NavGraph) {
                                    startDestination = startDestination.findNode(startDestination.startDestination)
                                }
                                startDestination!!.id
                            } else {
                                // the order has CATEGORY_SECONDARY, nothing is popped
                                -1
                            },
                            false
                        )
                        .setEnterAnim(R.anim.fragment_fade_enter)
                        .setExitAnim(R.anim.fragment_fade_exit)
                        .setPopEnterAnim(R.anim.fragment_fade_enter)
                        .setPopExitAnim(R.anim.fragment_fade_exit)
                        .build()
                    try {
                        // An id the controller cannot resolve throws IllegalArgumentException, and
                        // returning false leaves the selection unchanged.
                        mainNavController.navigate(item.itemId, null, navOptions, null)
                        true
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                } else {
                    // Already on this item's destination, so only the sheet is dismissed.
                    mainMoreMenu.close()
                    true
                }
            }
        }
        mainNavController.addOnDestinationChangedListener { _, destination, _ ->
            mainMoreMenu.close()
            // This checks the controller's root graph id, not the new destination.
            val graph = mainNavController.graph.id
            if (graph == R.id.navigation_account_deactivation || graph == R.id.navigation_signout) {
                mainNavigationPresenter.hideBottomNavigation(true, false)
            } else {
                val id = destination.id
                if (MAIN_SCREEN_DESTINATIONS.contains(id)) {
                    mainNavigationPresenter.showBottomNavigation(true)
                } else {
                    mainNavigationPresenter.hideBottomNavigation(false, true)
                }
            }
        }

        mainBottomNavView.setOnNavigationItemReselectedListener { reselectDestinationIfNeeded() }
        mainMoreMenu.onStartClosingMenu = { reselectDestinationIfNeeded() }
        mainMoreMenu.onMenuClosed = { reselectDestinationIfNeeded() }
    }

    /**
     * Reports the sheet closed, then, if the highlighted item differs from the current
     * destination, selects that destination's item, or home when there is none. Setting
     * selectedItemId runs the selection listener again, which finds the destination current and
     * only closes the sheet.
     */
    private fun reselectDestinationIfNeeded() {
        onMoreMenuStateChanged(false)
        val currentDestination = mainNavController.currentDestination
        if (currentDestination == null || mainBottomNavView.selectedItemId != currentDestination.id) {
            mainBottomNavView.selectedItemId = mainNavController.currentDestination?.id
                ?: R.id.navigation_home
        }
    }
}
