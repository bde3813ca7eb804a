/*
 * Passes each new suggestion list to a block launched in the fragment's lifecycle scope, which
 * suspends until the fragment is resumed.
 */
package com.velvinor.partner.catalogue

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.velvinor.partner.catalogue.model.SearchSuggestionModel

class CatalogueFragmentListObserver(
    private val fragment: CatalogueFragment
) : Observer<List<SearchSuggestionModel>> {
    override fun onChanged(value: List<SearchSuggestionModel>) {
        fragment.lifecycleScope.launchWhenResumed(
            CatalogueFragmentResumedListBlock(
                list = value,
                fragment = fragment
            )
        )
    }
}
