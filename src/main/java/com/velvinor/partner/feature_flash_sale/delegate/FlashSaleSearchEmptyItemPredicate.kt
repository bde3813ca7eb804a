/*
 * Claims a list entry for the search empty delegate only when it is a FlashSaleSearchEmptyItem;
 * list contents and position are ignored.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchEmptyItem

internal object FlashSaleSearchEmptyItemPredicate : (
    FlashSaleItem,
    List<FlashSaleItem>,
    Int,
    ) -> Boolean {
    override fun invoke(
        item: FlashSaleItem,
        items: List<FlashSaleItem>,
        position: Int
    ): Boolean = item is FlashSaleSearchEmptyItem
}
