/*
 * Declares the moves of a promotion page to product details, the catalogue or a category listing,
 * plus signOut. The category move needs only an id and a non-null name.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

interface PromotionNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToProductDetails(navController: NavController, productId: Int)

    fun navigateToCatalogue(navController: NavController)

    fun navigateToCatalogueProductCategory(
        navController: NavController,
        categoryId: Int,
        categoryName: String
    )
}
