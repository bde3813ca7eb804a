/*
 * Supplies the repayment ViewPager with exactly two pages and creates each page's fragment on
 * demand.
 */
package `in`.pelravex.lending.payment.screens.repay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The repayment screen's two tabs: instalments due, then instalments paid.
 */
class EmiPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * Any position other than 0 yields the paid tab. The adapter calls this again to recreate a
     * page whose fragment it has destroyed.
     */
    override fun getItem(position: Int): Fragment =
        if (position == 0) CurrentEmiFragment() else PaidEmiFragment()

    /**
     * The titles are fixed English strings, not string resources.
     */
    override fun getPageTitle(position: Int): CharSequence =
        if (position == 0) "Current EMI" else "Paid EMI"
}
