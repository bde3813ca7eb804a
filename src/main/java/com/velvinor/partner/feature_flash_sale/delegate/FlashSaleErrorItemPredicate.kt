/*
 * Decides whether the error delegate handles a list entry; only the item's type matters, and the
 * list and position are ignored.
 */
package com.velvinor.partner.feature_flash_sale.delegate

import com.velvinor.partner.feature_flash_sale.model.FlashSaleErrorItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem

internal object FlashSaleErrorItemPredicate : (
    FlashSaleItem,
    List<FlashSaleItem>,
    Int,
    ) -> Boolean {
    override fun invoke(
        item: FlashSaleItem,
        items: List<FlashSaleItem>,
        position: Int
    ): Boolean = item is FlashSaleErrorItem
}
