package com.velvinor.partner.home

import com.google.android.material.bottomnavigation.BottomNavigationView

/** Shows count on the badge of the bottom-navigation item itemId, creating the badge when needed. */
fun BottomNavigationView.showBadge(itemId: Int, count: Int) {
    getOrCreateBadge(itemId).apply {
        number = count
        isVisible = true
    }
}

fun BottomNavigationView.hideBadge(itemId: Int) {
    removeBadge(itemId)
}
