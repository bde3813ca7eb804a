/*
 * Stops any scroll, replaces the categories list with the new items as given, then posts a
 * runnable that restores the scroll position after this update returns.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.Observer
import com.velvinor.partner.catalogue.model.CatalogueItem

class CategoriesFragmentItemsObserver(
    private val fragment: CategoriesFragment
) : Observer<List<CatalogueItem>> {
    override fun onChanged(dataSet: List<CatalogueItem>) {
        fragment.binding.rootView.stopScroll()
        fragment.catalogueItemsAdapter.updateItems(dataSet)
        fragment.binding.rootView.post(CategoriesFragmentScrollRestoreRunnable(fragment))
    }
}
