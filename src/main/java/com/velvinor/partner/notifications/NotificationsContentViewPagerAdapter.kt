/*
 * Feeds ViewPager2 one page per NotificationsContentFragments entry, hosted in the parent
 * fragment's child fragment manager and lifecycle, and creates each page through that entry's
 * factory.
 */
package com.velvinor.partner.notifications

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class NotificationsContentViewPagerAdapter(parentFragment: Fragment) :
    FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle) {

    override fun getItemCount(): Int {
        return NotificationsContentFragments.values().size
    }

    override fun createFragment(position: Int): Fragment {
        return NotificationsContentFragments.get(position).factory()
    }
}
