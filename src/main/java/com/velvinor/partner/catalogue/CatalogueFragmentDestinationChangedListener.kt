/*
 * Updates the catalogue chrome on each child navigation change. The categories page shows bottom
 * navigation, clears search and hides the up arrow. Every other destination hides bottom
 * navigation and shows the up arrow.
 */
package com.velvinor.partner.catalogue

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.transition.TransitionManager
import com.ocd.salesbee.R

class CatalogueFragmentDestinationChangedListener(
    private val fragment: CatalogueFragment,
    private val activity: AppCompatActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val cataloguePage = destination.id == R.id.categoriesFragment
        // True only for a non-categories destination whose catalogue_argument is a
        // TextSearchQuery.
        fragment.popBackStackOnSearchCleared =
            !cataloguePage && arguments?.get("catalogue_argument") is TextSearchQuery
        if (cataloguePage) {
            fragment.mainNavigationPresenter.showBottomNavigation(true)
            fragment.clearSearch()
        } else {
            fragment.mainNavigationPresenter.hideBottomNavigation(false, true)
        }
        // Started before the up-arrow change so that change is animated within the toolbar.
        TransitionManager.beginDelayedTransition(fragment.binding.toolbar, null)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(!cataloguePage)
    }
}
