/*
 * Declares the moves a catalogue screen can make to the cart, product details, a category listing
 * and text search, plus signOut, each through the NavController it is given.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface CatalogueNavigation {

    fun navigateToCart(navController: NavController)

    fun navigateToProductDetails(
        navController: NavController,
        productId: Int,
        origin: String
    )

    /**
     * Only categoryName is nullable, so the caller must supply every other argument, including the
     * subcategory list and both Boolean flags.
     */
    fun navigateToCatalogueProductCategory(
        navController: NavController,
        categoryId: Int,
        categoryName: String?,
        subCategory: List<String>,
        categoryOrigin: String,
        isCategoryListScreen: Boolean,
        showFullList: Boolean
    )

    /**
     * Carries two origin strings, productSearchOrigin and fallbackOrigin, which the caller must
     * keep apart.
     */
    fun navigateToCatalogueTextSearch(
        navController: NavController,
        productSearchOrigin: String,
        showHint: Boolean,
        fallbackOrigin: String
    )

    fun signOut(activity: FragmentActivity, navController: NavController)
}
