/*
 * Models the header row of a catalogue list that shows a text search query and how many results it
 * found. Equality, hash code and isSameContent all compare both the query and the count.
 */
package com.velvinor.partner.catalogue.model

class CatalogueTextSearchQueryHeaderItem(
    val searchQuery: String,
    val searchResultCount: Int
) : CatalogueItem {

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        return when (otherItem) {
            is CatalogueTextSearchQueryHeaderItem -> otherItem.searchResultCount == searchResultCount && otherItem.searchQuery == searchQuery
            else -> false
        }
    }

    /**
     * Any two headers of this type count as the same item whatever their query or count, so a new
     * search is seen as changed content rather than a different item.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueTextSearchQueryHeaderItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogueTextSearchQueryHeaderItem) return false

        if (searchQuery != other.searchQuery) return false
        if (searchResultCount != other.searchResultCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchQuery.hashCode()
        result = 31 * result + searchResultCount
        return result
    }

    override fun toString(): String {
        return "CatalogueTextSearchQueryHeaderItem(searchQuery=$searchQuery, searchResultCount=$searchResultCount)"
    }


}
