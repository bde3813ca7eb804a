/*
 * Supplies the orders view pager with one page per tab entry, building each page with that entry's
 * factory under the parent fragment's child fragment manager and lifecycle.
 */
package com.velvinor.partner.feature_order

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class OrdersContentViewPagerAdapter(parentFragment: Fragment) : FragmentStateAdapter(
    parentFragment.childFragmentManager,
    parentFragment.lifecycle,
) {

    override fun createFragment(position: Int): Fragment {
        return OrdersContentFragments.getByPosition(position).factory()
    }

    override fun getItemCount(): Int {
        return OrdersContentFragments.values().size
    }

}
