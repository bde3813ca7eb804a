/*
 * On pull-to-refresh, asks the view model to reload the partner dukan status and to clear the
 * deeplink.
 */
package com.velvinor.partner.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HomeRefreshListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        with(fragment.homeViewModel) {
            loadPartnerDukanStatus()
            clearDeeplink()
        }
    }

}
