/*
 * Lets a screen hide or show the bottom navigation, with or without animation.
 */
package com.velvinor.partner.navigation

interface MainNavigationPresenter {

    fun hideBottomNavigation(showFlashSaleFlashing: Boolean, isAnimated: Boolean);

    fun showBottomNavigation( isAnimated: Boolean);
}
