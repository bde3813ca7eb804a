/*
 * Plain data for one search suggestion; only the text is required.
 */
package com.velvinor.partner.feature_flash_sale.model

data class FlashSaleSearchSuggestionModel(
    val text: String,
    val image: String?,
    val productId: Int?,
    val company: String?,
)
