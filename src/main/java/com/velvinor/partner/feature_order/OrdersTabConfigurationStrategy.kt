/*
 * Labels each orders tab with the title resource of the entry that OrdersContentFragments returns
 * for that tab's position.
 */
package com.velvinor.partner.feature_order

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object OrdersTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, currentPosition: Int) {
        val item = OrdersContentFragments.getByPosition(currentPosition)
        tab.setText(item.titleRes)
    }

}
