/*
 * Sets the home app bar's elevation: 4 dp once the first list item is scrolled above the list's
 * top edge, 0 otherwise, and nothing while the fragment is hidden.
 */
package com.velvinor.partner.home

import com.velvinor.lib_ui.utils.getDp

class HomeElevationUpdater(private val fragment: HomeFragment) : Runnable {

    override fun run() {
        if (fragment.isVisible) {
            val firstView = fragment.binding.homeList.findViewHolderForAdapterPosition(0)
            // Without a holder for the first item it has been scrolled out of view
            val isFirstScrolled = if (firstView == null) {
                true
            } else {
                // getHitRect fills the fragment's rect with bounds relative to the list, so a top
                // of -10 means the item is partly scrolled off and the bar gets raised.
                firstView.itemView.getHitRect(fragment.firstItemBounds)
                fragment.firstItemBounds.top < 0
            }
            if (isFirstScrolled) {
                fragment.binding.appbarLayout.z = 4.getDp().toFloat()
            } else {
                fragment.binding.appbarLayout.z = 0f
            }
        }
    }

}
