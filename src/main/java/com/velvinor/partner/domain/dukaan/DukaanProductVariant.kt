package com.velvinor.partner.domain.dukaan

/** A product variant of the web shop catalogue. */
interface DukaanProductVariant {
    val variantId: String
    val productId: String
    val name: String
    val localizedName: String?
    val category: DukaanProductCategory
    val subCategory: DukaanProductSubCategory?
    val imageUrl: String?
    val imageThumbnailUrl: String?
    val companyName: String
    val quantity: String
}
