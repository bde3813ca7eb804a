/*
 * Declares the moves of the shop-inventory flow: picking a category, listing its products, editing
 * an inventory item, several success screens and shop details, plus signOut.
 */
package com.velvinor.partner.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.velvinor.partner.domain.dukaan.DukaanProductCategory

interface ShopInventoryNavigation {

    fun signOut(activity: FragmentActivity, navController: NavController)

    fun navigateToSelectProductCategory(navController: NavController)

    fun navigateGlobalToSuccessProductAvailabilityCheck(navController: NavController)

    /**
     * There are two success moves after adding products, one from the product list and one from
     * the category list, so callers choose by the screen they are on.
     */
    fun navigateFromProductListToSuccessAddProducts(navController: NavController)

    fun navigateFromCategoryListToSuccessAddProducts(navController: NavController)

    fun navigateToProductList(navController: NavController, category: DukaanProductCategory)

    /**
     * Takes the same category as navigateToProductList, plus the product whose variants open at
     * once (null opens the plain list).
     */
    fun navigateGlobalToProductListProduct(
        navController: NavController,
        category: DukaanProductCategory,
        productId: String?
    )

    fun navigateGlobalToShopDetails(navController: NavController)

    /**
     * inventoryId may be null, and this interface leaves what null means to the implementation.
     */
    fun navigateToEditInventory(navController: NavController, inventoryId: String?)

    fun navigateToSuccessEditInventory(navController: NavController)
}
