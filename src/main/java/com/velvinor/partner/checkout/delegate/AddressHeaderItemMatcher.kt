/*
 * Selects the header delegate for any AddressHeaderItem, ignoring the list contents and position.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.AddressHeaderItem
import com.velvinor.partner.checkout.model.AddressItem

object AddressHeaderItemMatcher : (AddressItem, List<AddressItem>, Int) -> Boolean {
    override fun invoke(item: AddressItem, items: List<AddressItem>, position: Int): Boolean {
        return item is AddressHeaderItem
    }

}
