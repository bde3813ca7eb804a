/*
 * Sends cart actions to catalogue, product detail and checkout on the main NavController, and
 * fills in fixed values for the arguments the caller does not supply.
 */
package com.velvinor.partner.di.navigation

import androidx.navigation.NavController
import com.velvinor.partner.cart.CartFragmentDirections
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.CartNavigation

class CartNavigationImpl : CartNavigation {
    override fun navigateToCatalogue(mainNavController: NavController) {
        mainNavController.navigateSafe(CartFragmentDirections.actionCartToCatalogue(null))
    }

    override fun navigateToProductDetail(mainNavController: NavController, productId: Int) {
        // The empty string and "APP" are fixed second and third arguments; only productId comes
        // from the caller.
        mainNavController.navigateSafe(CartFragmentDirections.actionCartToProductDetails(productId, "", "APP"))
    }

    override fun navigateToCheckout(mainNavController: NavController, total: Float,items: String
    ) {
        mainNavController.navigateSafe(CartFragmentDirections.actionCartToCheckout(total, items, -1, -1))
    }
}
