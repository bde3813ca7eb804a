/*
 * Header row holding a list of category names and an optional image.
 */
package com.velvinor.partner.catalogue.model

data class CatalogueCategorySearchHeaderItem(
    val categoriesNameLevelList: List<String>,
    val image: String?
) : CatalogueItem {

    /**
     * Any two headers count as the same row, so a different image or name list shows up only as a
     * content change through isSameContent.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueCategorySearchHeaderItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueCategorySearchHeaderItem &&
            otherItem.image == image && otherItem.categoriesNameLevelList == categoriesNameLevelList
    }
}
