/*
 * Declares each destination the home screen can open, among them order rating, promotions, product
 * and category pages, the catalogue, search, notifications, the cart, flash sale, payment setup,
 * account deactivation and the PartnerDukaan screens, plus signOut.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface HomeNavigation {
    fun navigateToOrderRating(navController: NavController, orderId: Int)

    fun navigateToPromotionLandingPage(navController: NavController, promotionId: Int)

    /**
     * Here product details take a categoryName, where CatalogueNavigation passes an origin string
     * for a similar move.
     */
    fun navigateToProductDetails(navController: NavController, productId: Int, categoryName: String)

    /**
     * None of these arguments is nullable, unlike categoryName in CatalogueNavigation, so home
     * must always supply a hint text and a category name.
     */
    fun navigateToCatalogueProductCategory(
        navController: NavController,
        categoryId: Int,
        hintText: String,
        categoryName: String,
        subCategory: List<String>,
        isFromHome: Boolean
    )

    fun navigateToCatalogue(
        navController: NavController,
        isAllProductsDiscount: Boolean,
    )

    fun navigateToCatalogueTextSearch(
        navController: NavController,
        hintText: String,
        origin: String
    )

    fun navigateToNotifications(
        navController: NavController
    )

    fun navigateToCart(
        navController: NavController
    )

    fun navigateToFlashSale(
        navController: NavController
    )

    fun signOut(
        activity: FragmentActivity, navController: NavController
    )

    fun navigateToPelraVexDetails(navController: NavController)

    fun navigateToAddPayment(navController: NavController)

    fun navigateToAccountDeactivated(navController: NavController)
    fun navigateToPartnerDukaanOnBoarding(navController: NavController)
    fun navigateToPartnerDukaanDetails(navController: NavController)
    fun navigateToPartnerDukaanInventory(
        navController: NavController
    )

    /**
     * productList is a single String rather than a List, so a caller holding several products must
     * fit them into one string.
     */
    fun navigateToPartnerDukaanInventoryAddProduct(
        navController: NavController,
        productId: String,
        productList: String
    )

    fun navigateToPartnerDukaanEditShop(navController: NavController)
}
