/*
 * Routes catalogue navigation. Product details and cart use the catalogue fragment's actions,
 * while category and text-search results both use the same catalogue-content action with different
 * argument objects. Sign-out clears the ViewModels, resets the main graph and posts
 * SignOutRunnable. Every move goes through navigateSafe.
 */
package com.velvinor.partner.di.navigation

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.ocd.salesbee.R
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.catalogue.Category
import com.velvinor.partner.catalogue.CatalogueContentFragmentDirections
import com.velvinor.partner.catalogue.CatalogueFragmentDirections
import com.velvinor.partner.catalogue.TextSearchQuery
import com.velvinor.partner.navigation.CatalogueNavigation

class CatalogueNavigationImpl : CatalogueNavigation {
    override fun navigateToProductDetails(mainNavController: NavController, productId: Int, source: String) {
        mainNavController.navigateSafe(CatalogueFragmentDirections.actionCatalogueToProductDetails(productId,source,"APP"))
    }

    override fun navigateToCart(mainNavController: NavController) {
        mainNavController.navigateSafe(CatalogueFragmentDirections.actionCatalogueToCart(-1))
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()
        mainNavController.setGraph(R.navigation.navigation_signout, null)
        // Posted rather than run inline, so SignOutRunnable runs in a later main-thread message,
        // after the graph swap above has returned.
        Handler(activity.mainLooper).post(SignOutRunnable(activity))
    }

    override fun navigateToCatalogueProductCategory(
        navController: NavController,
        categoryId: Int,
        slug: String?,
        pathNames: List<String>,
        name: String,
        isEnabled: Boolean,
        isVisible: Boolean
    ) {
        // Category takes pathNames before slug, unlike this method's parameter order, so the
        // arguments are placed by position and must track Category's constructor.
        val category = Category(
            categoryId,
            pathNames,
            slug,
            name,
            isEnabled,
            isVisible
        )
        navController.navigateSafe(
            CatalogueContentFragmentDirections.actionToCatalogueContent(category)
        )
    }

    override fun navigateToCatalogueTextSearch(
        navController: NavController,
        searchQuery: String,
        isVoiceSearch: Boolean,
        widgetName: String
    ) {
        val textSearchQuery = TextSearchQuery(searchQuery, isVoiceSearch,widgetName)
        navController.navigateSafe(
            CatalogueContentFragmentDirections.actionToCatalogueContent(textSearchQuery),
            navOptions {
                // Pops everything above categoriesFragment while keeping it, so a new search
                // replaces earlier results instead of stacking them, and Back returns to
                // categories.
                popUpTo(R.id.categoriesFragment) {
                    inclusive = false
                }
            },
        )
    }

}
