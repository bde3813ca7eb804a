/*
 * Routes shop-inventory screens' requests to inventory, category, product-list and success
 * destinations. Most go by fixed action ids, and some by generated directions that carry a product
 * category and an optional name. Every call goes straight to navigateSafe on whichever controller
 * the caller passes, and nothing is stored between calls. navigateGlobalToProductListProduct is
 * the one method that issues two navigations in a row. signOut does the same clear, regraph and
 * posted relaunch as the profile and promotion classes.
 */
package com.velvinor.partner.di.navigation

import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionHomeToPartnerDukan
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.ShopInventoryNavigation
import com.velvinor.partner.shop.DukaanDetails
import com.velvinor.partner.shop_inventory.ManageInventoryFragmentDirections
import com.velvinor.partner.shop_inventory.SelectProductCategoryFragmentDirections.ActionToProductListFragment

class ShopInventoryNavigationImpl : ShopInventoryNavigation {

    override fun navigateToEditInventory(navController: NavController, name: String?) {
        navController.navigateSafe(ManageInventoryFragmentDirections.actionToEditInventoryFragment(name))
    }

    override fun navigateToProductList(
        navController: NavController,
        category: DukaanProductCategory
    ) {
        // The name argument is null here; navigateGlobalToProductListProduct is the path that
        // supplies one.
        navController.navigateSafe(ActionToProductListFragment(category, null))
    }

    override fun navigateToSuccessEditInventory(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toSuccessEditInventoryFragment))
    }

    override fun navigateToSelectProductCategory(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toSelectProductCategoryFragment))
    }

    /**
     * This method and navigateFromProductListToSuccessAddProducts use the same action id, so both
     * lead to the same success destination whichever list the user came from.
     */
    override fun navigateFromCategoryListToSuccessAddProducts(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toSuccessAddProductsFragment))
    }

    override fun navigateFromProductListToSuccessAddProducts(navController: NavController) {
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toSuccessAddProductsFragment))
    }

    override fun navigateGlobalToSuccessProductAvailabilityCheck(mainNavController: NavController) {
        val directions =
            ActionOnlyNavDirections(R.id.action_globalToSuccessProductAvailabilityCheckFragment)
        mainNavController.navigateSafe(directions)
    }

    override fun navigateGlobalToShopDetails(mainNavController: NavController) {
        // The DukaanDetails object itself is the argument passed to the shop-details action.
        mainNavController.navigateSafe(ActionHomeToPartnerDukan(DukaanDetails))
    }

    override fun navigateGlobalToProductListProduct(
        navController: NavController,
        category: DukaanProductCategory,
        name: String?
    ) {
        // Category selection is requested before the product list, so both go onto this
        // controller's stack in that order; swapping the two lines would put category selection on
        // top.
        navController.navigateSafe(ActionOnlyNavDirections(R.id.action_toSelectProductCategoryFragment))
        navController.navigateSafe(ActionToProductListFragment(category, name))
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()

        mainNavController.setGraph(R.navigation.navigation_signout, null)
        // As in the other signOut methods, LanguagesActivity starts with KEY_SIGN_OUT set to true,
        // then finishAffinity closes this activity and those below it with the same affinity.
        Handler(activity.mainLooper).post {
            val landingPageIntent = Intent(activity, LanguagesActivity::class.java)
            landingPageIntent.putExtra("KEY_SIGN_OUT", true)

            activity.startActivity(landingPageIntent)
            activity.finishAffinity()
        }
    }
}
