/*
 * Moves the fragment's pager to a stored page without animation when run.
 */
package com.velvinor.partner.notifications

internal class NotificationsFragmentSetPageRunnable constructor(
    private val fragment: NotificationsFragment,
    private val page: Int
) : Runnable {
    override fun run() {
        fragment.binding.viewPager.setCurrentItem(page, false)
    }

}
