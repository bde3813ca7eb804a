/*
 * Picks the add-button delegate by type alone; the list and position are ignored, so any
 * AddressAddButtonItem matches wherever it sits.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.AddressAddButtonItem
import com.velvinor.partner.checkout.model.AddressItem

object AddressAddButtonItemMatcher: (AddressItem, List<AddressItem>, Int) -> Boolean {
    override fun invoke(
        item: AddressItem,
        items: List<AddressItem>,
        position: Int
    ): Boolean {
        return item is AddressAddButtonItem
    }

}
