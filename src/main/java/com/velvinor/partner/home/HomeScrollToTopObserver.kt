/*
 * Jumps the home list to its first item on true; false does nothing and null throws.
 */
package com.velvinor.partner.home

import androidx.lifecycle.Observer

class HomeScrollToTopObserver(private val fragment: HomeFragment) : Observer<Boolean?> {

    override fun onChanged(scrollToTop: Boolean?) {
        if (requireNotNull(scrollToTop)) {
            fragment.binding.homeList.scrollToPosition(0)
        }
    }

}
