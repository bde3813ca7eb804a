/*
 * Top-level category row that adds a discount; parentPathNames defaults to empty, and identity
 * rests on the type alone.
 */
package com.velvinor.partner.catalogue.model

data class CatalogueRootCategoryItemModel(
    val categoryId: Int,
    val image: String?,
    val name: String,
    val productCount: Int,
    val parentPathNames: List<String> = emptyList(),
    val discount: Float,
) : CatalogueItem {

    /**
     * Unlike the subcategory row, categoryId is not checked here, so two root categories with
     * different ids still count as the same row.
     */
    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueRootCategoryItemModel
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        // categoryId is checked here instead, so a different id shows up as a content change of
        // the same row, together with any change in image, name, path, count or the exactly
        // compared discount.
        return otherItem is CatalogueRootCategoryItemModel &&
            otherItem.categoryId == categoryId &&
            otherItem.image == image &&
            otherItem.name == name &&
            otherItem.parentPathNames == parentPathNames &&
            otherItem.productCount == productCount &&
            otherItem.discount == discount
    }
}
