/*
 * Wraps each new catalogue list between fixed top and bottom background anchor items, hands it to
 * the adapter, then queues a scroll restore.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.Observer
import com.velvinor.partner.catalogue.model.CatalogueBackgroundBottomAnchorItem
import com.velvinor.partner.catalogue.model.CatalogueBackgroundTopAnchorItem
import com.velvinor.partner.catalogue.model.CatalogueItem

class CatalogueContentFragmentItemsObserver(
    private val fragment: CatalogueContentFragment
) : Observer<List<CatalogueItem>> {
    override fun onChanged(dataSet: List<CatalogueItem>) {
        fragment.binding.rootView.stopScroll()
        // A two-item list becomes four entries: top anchor, both items, bottom anchor; an empty
        // list still yields the two anchors.
        fragment.catalogueItemsAdapter.updateItems(
            listOf(
                CatalogueBackgroundTopAnchorItem,
                *dataSet.toTypedArray(),
                CatalogueBackgroundBottomAnchorItem
            )
        )
        // Posted rather than run inline, so the restore runs after this update has returned.
        fragment.binding.rootView.post(CatalogueContentFragmentScrollRestoreRunnable(fragment))
    }
}
