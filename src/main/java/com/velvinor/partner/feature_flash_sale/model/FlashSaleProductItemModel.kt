package com.velvinor.partner.feature_flash_sale.model

import com.velvinor.partner.domain.ProductDispatchLabel

data class FlashSaleProductItemModel(
    val productId: Int,
    val saleType: String,
    val name: String?,
    val company: String?,
    val image: String?,
    val product_unit: String?,
    val pricePerUnit: String?,
    val dispatchLabel: ProductDispatchLabel,
    val dispatchDays: Pair<Int, Int>,
) : FlashSaleItem {

    /**
     * Rows keep their identity by productId alone, even if other fields change.
     */
    override fun isSameItem(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleProductItemModel &&
                otherItem.productId == this.productId
    }

    /**
     * All fields count as content, so a change in price, image, unit or dispatch fields
     * marks the row changed.
     */
    override fun isSameContent(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleProductItemModel &&
                otherItem == this
    }
}
