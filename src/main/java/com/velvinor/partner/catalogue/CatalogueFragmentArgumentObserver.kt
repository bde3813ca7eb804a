/*
 * Reacts to a catalogue argument. A text search query records fromHome and starts a search. A
 * category records fromHome and, only when it came from home, may navigate the child graph to that
 * category.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.Observer
import com.ocd.salesbee.R

class CatalogueFragmentArgumentObserver(
    private val fragment: CatalogueFragment
) : Observer<CatalogueArgument?> {
    override fun onChanged(value: CatalogueArgument?) {
        // A null argument is ignored entirely.
        value?.let { argument ->
            when (argument) {
                is TextSearchQuery -> {
                    fragment.fromHome = argument.fromHome
                    fragment.startCatalogueTextSearch(argument.searchText, argument.widgetName)
                }
                is Category -> {
                    fragment.fromHome = argument.fromHome
                    // A category not opened from home only updates fromHome and does not navigate.
                    if (fragment.fromHome) {
                        val currentDestination = fragment.childNavController.currentDestination
                        // Navigation happens only when the child graph is not currently on
                        // catalogueContentFragment, or has no current destination.
                        val isAtTop = currentDestination?.id == R.id.catalogueContentFragment
                        if (!isAtTop) {
                            // A null category image is passed as an empty string.
                            fragment.navigation.navigateToCatalogueProductCategory(
                                fragment.childNavController,
                                argument.id,
                                argument.image.orEmpty(),
                                argument.pathNames,
                                argument.name,
                                argument.fromHome,
                                argument.fromLoyaltyWidget
                            )
                        }
                    }
                }
            }
        }
    }
}
