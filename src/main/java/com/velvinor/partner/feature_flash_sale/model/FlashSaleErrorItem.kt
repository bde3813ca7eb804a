/*
 * List row carrying a failure type, where any two error rows count as the same row.
 */
package com.velvinor.partner.feature_flash_sale.model

import com.velvinor.partner.domain.FailureType

class FlashSaleErrorItem(val failureType: FailureType) : FlashSaleItem {

    override fun isSameItem(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleErrorItem
    }

    /**
     * The failure type is not compared, so a new failure type alone does not mark the row changed.
     */
    override fun isSameContent(otherItem: FlashSaleItem): Boolean {
        return otherItem is FlashSaleErrorItem
    }
}
