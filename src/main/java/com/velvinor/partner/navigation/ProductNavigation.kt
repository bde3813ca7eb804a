/*
 * Declares the moves of the product screen to the cart, home and request confirmation, plus
 * signOut with its activity.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface ProductNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToCart(navController: NavController)

    fun navigateToHome(navController: NavController)

    fun navigateToRequestConfirm(navController: NavController)
}
