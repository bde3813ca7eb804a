/*
 * Declares how the flash-sale screen can leave: to the catalogue, product details, home or cart,
 * plus signOut, all through the NavController it is given.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface FlashSaleNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToCatalogue(
        navController: NavController
    )

    fun navigateToProductDetails(
        navController: NavController,
        productId: Int,
        origin: String
    )

    fun navigateToHome(navController: NavController)

    fun navigateToCart(navController: NavController)
}
