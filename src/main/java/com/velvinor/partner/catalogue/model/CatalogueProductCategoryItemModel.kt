/*
 * Subcategory row identified by categoryId, with image, name, product count and parent path names
 * as the content it displays.
 */
package com.velvinor.partner.catalogue.model

data class CatalogueProductCategoryItemModel(
    val categoryId: Int,
    val image: String?,
    val name: String,
    val productCount: Int,
    val parentPathNames: List<String>
) : CatalogueItem {

    /**
     * Two rows with the same categoryId, say 7, are one row even if the name changed.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueProductCategoryItemModel && otherItem.categoryId == categoryId
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        // categoryId is left out here because it is the identity already tested in isSameItem.
        return otherItem is CatalogueProductCategoryItemModel && otherItem.image == image &&
                otherItem.name == name && otherItem.parentPathNames == parentPathNames &&
                otherItem.productCount == productCount
    }
}
