/*
 * Product row in the product list, identified by its product ID, whose content check and change
 * payload look only at the selected-variants map.
 */
package com.velvinor.partner.shop_inventory.model

import com.velvinor.partner.domain.dukaan.DukaanProductSubCategory
import com.velvinor.partner.domain.dukaan.DukaanProductVariant

data class ProductListProductItem(
    val productId: String,
    val name: String,
    val localizedName: String?,
    val imageUrl: String?,
    val company: String,
    val subCategory: DukaanProductSubCategory?,
    val variants: List<DukaanProductVariant>,
    val selectedVariants: Map<String, Double>
) : ProductListItem {
    /**
     * Only selectedVariants is compared, so a changed name, image or variant list with the same
     * selection counts as unchanged content.
     */
    override fun isSameContent(otherItem: ProductListItem): Boolean {
        return otherItem is ProductListProductItem && otherItem.selectedVariants == selectedVariants
    }

    override fun isSameItem(otherItem: ProductListItem): Boolean {
        return otherItem is ProductListProductItem && otherItem.productId == productId
    }

    override fun generatePayloadFor(differentItem: ProductListItem): Collection<Int>? {
        val payload = mutableListOf<Int>()
        if (differentItem is ProductListProductItem) {
            if (differentItem.selectedVariants != selectedVariants) {
                payload.add(0)
            }
        }
        // Gives null, not an empty list, when nothing differs; a selection going from {"a"=1.0} to
        // {"a"=2.0} gives [0], and a non-product argument gives null.
        return payload.ifEmpty { null }
    }
}
