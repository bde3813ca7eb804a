/*
 * Turns home-screen requests into Navigation component moves on whatever NavController the caller
 * passes in, and keeps no state of its own. Most methods build a generated directions object, fill
 * in fixed values for arguments the caller does not supply, and hand it to navigateSafe. signOut
 * and navigateToAccountDeactivated instead replace the whole graph with setGraph. The Dukaan
 * inventory methods issue two navigations in a row.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.MainNavigationDirections.ActionHomeToPartnerDukan
import com.velvinor.partner.MainNavigationDirections.ActionToCatalogue
import com.velvinor.partner.MainNavigationDirections.ActionToOrderRating
import com.velvinor.partner.MainNavigationDirections.ActionToPaymentActivity
import com.velvinor.partner.MainNavigationDirections.ActionToShopInventory
import com.velvinor.partner.catalogue.Category
import com.velvinor.partner.catalogue.TextSearchQuery
import com.velvinor.partner.home.HomeFragmentDirections.ActionHomeToCart
import com.velvinor.partner.home.HomeFragmentDirections.ActionHomeToCatalogue
import com.velvinor.partner.home.HomeFragmentDirections.ActionHomeToNotifications
import com.velvinor.partner.home.HomeFragmentDirections.ActionHomeToProductDetails
import com.velvinor.partner.home.HomeFragmentDirections.ActionHomeToPromotionLandingPage
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.HomeNavigation
import com.velvinor.partner.shop.DukaanBoarding
import com.velvinor.partner.shop.DukaanDetails
import com.velvinor.partner.shop.DukaanEditShop
import com.velvinor.partner.shop_inventory.OpenAddProductArguments
import com.velvinor.partner.shop_inventory.OpenInventoryArguments

class HomeNavigationImpl : HomeNavigation {
    override fun navigateToOrderRating(mainNavController: NavController, orderId: Int) {
        val action = ActionToOrderRating(orderId)
        mainNavController.navigateSafe(action)
    }

    override fun navigateToPromotionLandingPage(mainNavController: NavController, promoId: Int) {
        val direction = ActionHomeToPromotionLandingPage(promoId)
        mainNavController.navigateSafe(direction)
    }

    /**
     * The first argument is the text-search slot that navigateToCatalogueTextSearch fills with a
     * TextSearchQuery. Null opens the catalogue without a search, and shouldOpenAll passes
     * straight through.
     */
    override fun navigateToCatalogue(mainNavController: NavController, shouldOpenAll: Boolean) {
        val direction = ActionHomeToCatalogue(
            null,
            shouldOpenAll
        )
        mainNavController.navigateSafe(direction)
    }

    override fun navigateToCatalogueProductCategory(
        mainNavController: NavController,
        categoryId: Int,
        hintText: String,
        categoryName: String,
        subCategory: List<String>,
        isFromHome: Boolean
    ) {
        // The home tiles hand their image as hintText; subCategory becomes the path as given.
        val category = Category(
            id = categoryId,
            pathNames = subCategory,
            image = hintText,
            name = categoryName,
            fromHome = isFromHome,
            fromLoyaltyWidget = false
        )
        // Uses the global ActionToCatalogue rather than the home action, with the Category in the
        // first slot and false in the second. fromLoyaltyWidget is fixed to false for every
        // category opened from here.
        val action = ActionToCatalogue(category, false)
        mainNavController.navigateSafe(action)
    }

    override fun navigateToCatalogueTextSearch(
        mainNavController: NavController,
        searchQuery: String,
        widgetName: String
    ) {
        // The query's middle flag is fixed to true and widgetName is passed along with it. Unlike
        // navigateToCatalogue, the open-all argument here is fixed to false.
        val textSearchQuery = TextSearchQuery(searchQuery, true, widgetName)
        val action = ActionHomeToCatalogue(textSearchQuery, false)
        mainNavController.navigateSafe(action)
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        // Clearing the activity's ViewModelStore calls onCleared on each ViewModel it holds, so
        // activity-scoped ViewModels are dropped before the graph changes.
        activity.viewModelStore.clear()
        // setGraph discards the current back stack and starts at the sign-out graph's start
        // destination.
        mainNavController.setGraph(R.navigation.navigation_signout, null)

        // Posting to the main looper defers SignOutRunnable until the current main-thread work,
        // including this graph switch, has finished.
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }

    override fun navigateToCart(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionHomeToCart(-1))
    }

    override fun navigateToNotifications(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionHomeToNotifications(-1))
    }

    override fun navigateToFlashSale(mainNavController: NavController) {
        // ActionOnlyNavDirections carries only the action id with no arguments;
        // navigateToPelraVexDetails works the same way.
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_homeToFlashSaleFragment))
    }

    override fun navigateToProductDetails(
        mainNavController: NavController,
        productId: Int,
        source: String
    ) {
        // source comes from the caller while campaign is fixed to "APP".
        val direction = ActionHomeToProductDetails(
            productId = productId,
            source = source,
            campaign = "APP"
        )
        mainNavController.navigateSafe(direction)
    }

    override fun navigateToPelraVexDetails(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionOnlyNavDirections(R.id.action_homeToPelraVexDetailsFragment))
    }

    override fun navigateToAddPayment(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionToPaymentActivity(null, R.id.addPaymentFragment))
    }

    override fun navigateToPartnerDukaanOnBoarding(mainNavController: NavController) {
        // The Dukaan entry methods differ only in the object handed to ActionHomeToPartnerDukan.
        mainNavController.navigateSafe(ActionHomeToPartnerDukan(DukaanBoarding))
    }

    override fun navigateToPartnerDukaanEditShop(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionHomeToPartnerDukan(DukaanEditShop))
    }

    override fun navigateToPartnerDukaanDetails(mainNavController: NavController) {
        mainNavController.navigateSafe(ActionHomeToPartnerDukan(DukaanDetails))
    }

    override fun navigateToPartnerDukaanInventory(mainNavController: NavController) {
        // These are two separate requests on the same controller: Dukaan details first, then the
        // global inventory action. Nothing from the first call is checked, so the second runs
        // regardless of what the first did.
        mainNavController.navigateSafe(ActionHomeToPartnerDukan(DukaanDetails))
        mainNavController.navigateSafe(ActionToShopInventory(OpenInventoryArguments))
    }

    override fun navigateToPartnerDukaanInventoryAddProduct(
        mainNavController: NavController,
        productId: String,
        productList: String
    ) {
        // Follows the same two-step order as navigateToPartnerDukaanInventory, but opens the
        // inventory with OpenAddProductArguments built from the caller's values.
        mainNavController.navigateSafe(ActionHomeToPartnerDukan(DukaanDetails))
        mainNavController.navigateSafe(
            ActionToShopInventory(
                OpenAddProductArguments(
                    categoryId = productList,
                    productId = productId
                )
            )
        )
    }

    override fun navigateToAccountDeactivated(mainNavController: NavController) {
        // Replaces the graph like signOut does, but without clearing the ViewModelStore or posting
        // SignOutRunnable.
        mainNavController.setGraph(R.navigation.navigation_account_deactivation, null)
    }
}
