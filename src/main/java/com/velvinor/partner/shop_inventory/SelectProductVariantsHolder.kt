/*
 * Holds a product, its available variants, and a map from string keys to selected Double amounts.
 */
package com.velvinor.partner.shop_inventory

import com.velvinor.partner.domain.dukaan.DukaanProductVariant

data class SelectProductVariantsHolder(
    val productId: String,
    val productName: String,
    val variants: List<DukaanProductVariant>,
    val selectedVariants: Map<String, Double>
)
