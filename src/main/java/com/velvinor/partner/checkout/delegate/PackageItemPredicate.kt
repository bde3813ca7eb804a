/*
 * Selects PackageItem entries by type alone; the list and position are not consulted.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.PackageItem

object PackageItemPredicate : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is PackageItem
    }
}
