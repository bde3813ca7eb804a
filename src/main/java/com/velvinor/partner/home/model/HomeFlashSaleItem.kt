/*
 * A banner row holding one image string. Rows match by type, and their content differs only when
 * that string changes.
 */
package com.velvinor.partner.home.model

data class HomeFlashSaleItem(
    val bannerImage: String
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeFlashSaleItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeFlashSaleItem && otherItem.bannerImage == bannerImage
}
