/*
 * Maps promotion screens' navigation requests onto generated directions for the catalogue and for
 * product details, each issued through navigateSafe on the caller's NavController. The catalogue
 * opens either with no category or with one built from an id and a name. signOut repeats the
 * teardown used by the profile and shop-inventory classes: it clears the view models, switches to
 * the sign-out graph, then posts a launch of LanguagesActivity.
 */
package com.velvinor.partner.di.navigation

import android.content.Intent
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ocd.salesbee.R
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.catalogue.Category
import com.velvinor.partner.loyalty_discount_ui.navigateSafe
import com.velvinor.partner.navigation.PromotionNavigation
import com.velvinor.partner.promotion.PromotionDetailsFragmentDirections.Companion.actionPromotionToCatalogue
import com.velvinor.partner.promotion.PromotionDetailsFragmentDirections.Companion.actionPromotionToProductDetails

class PromotionNavigationImpl : PromotionNavigation {

    override fun navigateToCatalogue(mainNavController: NavController) {
        // category is null here, unlike navigateToCatalogueProductCategory, which passes a
        // Category it builds.
        mainNavController.navigateSafe(actionPromotionToCatalogue(category = null))
    }

    override fun navigateToCatalogueProductCategory(
        mainNavController: NavController,
        categoryId: Int,
        productCategoryName: String
    ) {
        // Only id and name come from the caller and every other field is fixed. For example, id 7
        // with "Seeds" gives a category with no parent path and no image, opened from no widget.
        val category = Category(
            id = categoryId,
            pathNames = emptyList(),
            image = null,
            name = productCategoryName,
            fromHome = false,
            fromLoyaltyWidget = false
        )
        val directions = actionPromotionToCatalogue(category = category)
        mainNavController.navigateSafe(directions)
    }

    override fun navigateToProductDetails(mainNavController: NavController, productId: Int) {
        // source is empty and campaign is fixed to "APP", so only productId changes between calls.
        mainNavController.navigateSafe(actionPromotionToProductDetails(
                productId = productId,
                source = "",
                campaign = "APP"
            )
        )
    }

    override fun signOut(activity: FragmentActivity, mainNavController: NavController) {
        activity.viewModelStore.clear()

        mainNavController.setGraph(R.navigation.navigation_signout, null)
        // The activity switch is posted, so it runs after this method returns and after setGraph
        // has already replaced the graph.
        Handler(activity.mainLooper).post {
            val landingPageIntent = Intent(activity, LanguagesActivity::class.java)
            landingPageIntent.putExtra("KEY_SIGN_OUT", true)

            activity.startActivity(landingPageIntent)
            activity.finishAffinity()
        }
    }
}
