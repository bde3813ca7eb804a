/*
 * Selects the contact delegate only for HomeContactItem entries and ignores the list and position.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeContactItem
import com.velvinor.partner.home.model.HomeItem

object ContactItemIsForType : (HomeItem, List<Any>, Int) -> Boolean {
    override fun invoke(item: HomeItem, items: List<Any>, position: Int): Boolean =
        item is HomeContactItem
}
