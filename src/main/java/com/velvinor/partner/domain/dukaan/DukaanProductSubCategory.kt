/*
 * Looks up a sub-category by backend key through map, which is built once from each entry's key. A
 * key not in map gives null, since there is no throwing lookup here as in DukaanProductCategory.
 */
package com.velvinor.partner.domain.dukaan

/** Sub-categories of fertilizers and pesticides; key is the backend's name. */
enum class DukaanProductSubCategory(val key: String) {
    NPK("npk"),
    NPK_PLUS("npk_plus"),
    SECONDARY_NUTRIENTS("secondary_nutrients"),
    MICRONUTRIENTS("micronutrients"),
    ORGANIC("organic"),
    ACARICIDE("acaricide"),
    INSECTICIDE("insecticide"),
    BACTERICIDE("bactericide"),
    FUNGICIDE("fungicide"),
    RODENTICIDE("rodenticide");

    companion object {
        val map: Map<String, DukaanProductSubCategory> = values().associateBy { it.key }
    }
}
