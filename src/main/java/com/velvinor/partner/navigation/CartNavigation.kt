/*
 * Declares where a cart screen can go: the catalogue, checkout, or a product detail page, each
 * through the NavController it is given.
 */
package com.velvinor.partner.navigation

import androidx.navigation.NavController

interface CartNavigation {

    fun navigateToCatalogue(navController: NavController)

    fun navigateToCheckout(
        navController: NavController, orderId: Float, from: String
    )

    fun navigateToProductDetail(navController: NavController, productId: Int)
}
