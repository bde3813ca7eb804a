/*
 * Mirrors the orders badge state onto the more menu's orders item and the bottom navigation's more
 * tab. An OrdersCountBadge sets the count on both and reveals the menu badge with a scale-up
 * animation the first time; NoBadge hides both; any other value, including null, changes nothing.
 */
package com.velvinor.partner.home

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.home.ui.MoreMenuButton

class MoreMenuBadgeObserver(
    private val activity: MainActivity
): Observer<MoreMenuBadgeType>
{
    override fun onChanged(badge: MoreMenuBadgeType?) {
        when(badge) {
            is OrdersCountBadge -> {
                val moreMenu = activity.binding.moreMenu
                val count = badge.count
                val menuItem: MoreMenuButton = moreMenu.findMenuItem(R.id.more_menu_orders)
                menuItem.number = count
                // The visibility flag guards the reveal, so the scale animation plays only when
                // the badge goes from hidden to shown, not on every count change.
                if (!menuItem.isBadgeVisible) {
                    menuItem.isBadgeVisible = true
                    menuItem.binding.badge.visibility = View.VISIBLE
                    ViewCompat.animate(menuItem.binding.badge)
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .start()
                }

                // The more tab shows the same count, so it is visible without opening the menu.
                activity.binding.bottomNavView.showBadge(
                    R.id.navigation_more,
                    badge.count
                )
            }
            is NoBadge -> {
                activity.binding.moreMenu.hideBadge(R.id.more_menu_orders)
                activity.binding.bottomNavView.hideBadge(
                    R.id.navigation_more
                )
            }
            else -> Unit
        }
    }
}
