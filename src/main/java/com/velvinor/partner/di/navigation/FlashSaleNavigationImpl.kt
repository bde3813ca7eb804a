/*
 * Routes flash-sale actions to cart, catalogue, home and product details through
 * FlashSaleFragmentDirections, always via navigateSafe. Sign-out works the same way as in the
 * other navigators: clear the ViewModels, set the sign-out graph, then post SignOutRunnable.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.feature_flash_sale.FlashSaleFragmentDirections
import com.velvinor.partner.navigation.FlashSaleNavigation

class FlashSaleNavigationImpl : FlashSaleNavigation {
    override fun navigateToCart(mainNavController: NavController) {
        // -1 is a fixed argument; the caller cannot choose it.
        mainNavController.navigateSafe(
            FlashSaleFragmentDirections.ActionFlashSaleToCart(-1)
        )
    }

    override fun navigateToCatalogue(mainNavController: NavController) {
        // Passes null and false as fixed arguments to the catalogue action.
        mainNavController.navigateSafe(
            FlashSaleFragmentDirections.ActionToCatalogue(null, false)
        )
    }

    override fun navigateToHome(mainNavController: NavController) {
        mainNavController.navigateSafe(FlashSaleFragmentDirections.ActionToHome("","APP",false))
    }

    override fun navigateToProductDetails(mainNavController: NavController, productId: Int, source: String) {
        // source comes from the caller, while the third argument is always "APP".
        mainNavController.navigateSafe(
            FlashSaleFragmentDirections.ActionFlashSaleToProductDetails(productId,source,"APP")
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
