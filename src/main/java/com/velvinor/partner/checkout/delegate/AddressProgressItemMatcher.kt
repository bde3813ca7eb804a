/*
 * Selects the progress-row delegate for any AddressProgressItem, ignoring the list contents and
 * position.
 */
package com.velvinor.partner.checkout.delegate

import com.velvinor.partner.checkout.model.AddressItem
import com.velvinor.partner.checkout.model.AddressProgressItem

object AddressProgressItemMatcher : (AddressItem, List<AddressItem>, Int) -> Boolean {
    override fun invoke(item: AddressItem, items: List<AddressItem>, position: Int): Boolean {
        return item is AddressProgressItem
    }

}
