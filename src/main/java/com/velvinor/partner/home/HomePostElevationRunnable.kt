/*
 * Posts an elevation update to the home list while the fragment is visible.
 */
package com.velvinor.partner.home

class HomePostElevationRunnable(private val fragment: HomeFragment) : Runnable {

    override fun run() {
        if (fragment.isVisible) {
            fragment.binding.homeList.post(HomeElevationUpdater(fragment))
        }
    }

}
