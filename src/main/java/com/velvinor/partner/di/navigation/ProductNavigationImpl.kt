/*
 * Sends the product details flow to the cart, the home screen or the request confirmation screen,
 * and signs the user out. The cart uses an action generated for ProductDetailsFragment, so it
 * resolves only while that fragment is the current destination. Home uses ActionToHome from the
 * main graph.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionToHome
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.ProductNavigation
import com.velvinor.partner.product.ProductDetailsFragmentDirections.ActionProductDetailsToCart

class ProductNavigationImpl : ProductNavigation {

    override fun navigateToCart(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionProductDetailsToCart(-1)
        )
    }

    override fun navigateToHome(mainNavController: NavController) {
        // Passes false as the first argument, which OrdersNavigationImpl takes from its
        // orderPlaced parameter. The other two arguments match that class.
        mainNavController.navigateSafe(
            ActionToHome(false, "", "APP")
        )
    }

    override fun navigateToRequestConfirm(mainNavController: NavController) {
        mainNavController.navigateSafe(
            ActionOnlyNavDirections(R.id.action_productDetailsToRequestConfirmFragment)
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        // The teardown order matches the other navigation classes. SignOutRunnable is posted so it
        // runs only after the graph swap has returned.
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }
}
