/*
 * Forwards each new list of banner catalogue items from the observed data straight into the
 * fragment's banner adapter, unchanged.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.Observer
import com.velvinor.partner.catalogue.model.CatalogueItem

class CatalogueContentFragmentBannerItemsObserver(
    private val fragment: CatalogueContentFragment
) : Observer<List<CatalogueItem>> {
    override fun onChanged(dataSet: List<CatalogueItem>) {
        fragment.bannerItemsAdapter.updateItems(dataSet)
    }
}
