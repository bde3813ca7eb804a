/*
 * Jumps the orders pager to the stored position without a scroll animation.
 */
package com.velvinor.partner.feature_order

class SetCurrentPageRunnable(private val fragment: OrdersFragment, private val position: Int) :
    Runnable {
    override fun run() {
        fragment.binding.viewPager.setCurrentItem(position, false)
    }

}
