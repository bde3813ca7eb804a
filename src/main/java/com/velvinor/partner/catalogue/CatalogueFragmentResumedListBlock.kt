package com.velvinor.partner.catalogue

import com.velvinor.partner.catalogue.model.SearchSuggestionModel
import kotlinx.coroutines.CoroutineScope

/** Shows the search history list in the catalogue's search popup once the fragment is resumed. */
class CatalogueFragmentResumedListBlock(
    private val list: List<SearchSuggestionModel>,
    private val fragment: CatalogueFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showSearchHistory(list)
    }
}
