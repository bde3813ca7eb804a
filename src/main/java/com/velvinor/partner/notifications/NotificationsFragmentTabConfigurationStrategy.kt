/*
 * Titles each pager tab from the content fragment entry at the same position.
 */
package com.velvinor.partner.notifications

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal object NotificationsFragmentTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position must be valid for NotificationsContentFragments, since the lookup uses it
        // directly.
        tab.setText(NotificationsContentFragments.get(position).titleRes)
    }

}
