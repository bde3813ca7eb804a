/*
 * Holds an optional name and image string as a details list entry compared by the diff callback.
 */
package com.velvinor.partner.promotion.model

data class PromotionDetailsCatalogueHeadItem(
    val name: String? = null,
    val image: String? = null
) : PromotionDetailsItem {

    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        return otherItem is PromotionDetailsCatalogueHeadItem && this
            .name == otherItem.name && this
            .image == otherItem.image
    }

    /**
     * Identity is type only: any two instances are the same row.
     */
    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean =
        otherItem is PromotionDetailsCatalogueHeadItem
}
