/*
 * Forwards each new list of contact catalogue items from the observed data straight into the
 * fragment's contact adapter, unchanged.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.Observer
import com.velvinor.partner.catalogue.model.CatalogueItem

class CatalogueContentFragmentContactItemsObserver(
    private val fragment: CatalogueContentFragment
) : Observer<List<CatalogueItem>> {
    override fun onChanged(dataSet: List<CatalogueItem>) {
        fragment.contactItemsAdapter.updateItems(dataSet)
    }
}
