/*
 * Holds one product-category row of a promotion's details list. isSameItem matches rows on
 * categoryId alone, while isSameContent compares image, name and productCount. equals and hashCode
 * use all five fields, promoId included.
 */
package com.velvinor.partner.promotion.model

class PromotionProductCategoryItem(
    val promoId: Int,
    val categoryId: Int,
    val image: String?,
    val name: String,
    val productCount: Int
) : PromotionDetailsItem {

    /**
     * promoId and categoryId are left out here, so two rows with equal image, name and count
     * report the same content even for different categories.
     */
    override fun isSameContent(otherItem: PromotionDetailsItem): Boolean {
        return otherItem is PromotionProductCategoryItem
                && otherItem.image == image
                && otherItem.name == name
                && otherItem.productCount == productCount
    }

    override fun isSameItem(otherItem: PromotionDetailsItem): Boolean {
        // promoId is ignored, so the same category under two promotions counts as the same item.
        return otherItem is PromotionProductCategoryItem && otherItem.categoryId == categoryId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionProductCategoryItem) return false

        if (promoId != other.promoId) return false
        if (categoryId != other.categoryId) return false
        if (image != other.image) return false
        if (name != other.name) return false
        if (productCount != other.productCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals checks, so equal objects hash alike; a null
        // image adds 0.
        var result = promoId
        result = 31 * result + categoryId
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + productCount
        return result
    }

    override fun toString(): String {
        return "PromotionProductCategoryItem(promoId=$promoId, categoryId=$categoryId, image=$image, name=$name, productCount=$productCount)"
    }

}
