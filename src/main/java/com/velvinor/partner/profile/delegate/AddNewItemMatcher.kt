/*
 * Decides whether a list item goes to the add-new delegate by its type alone; the payloads and
 * position are ignored.
 */
package com.velvinor.partner.profile.delegate

import com.velvinor.partner.profile.model.AddressesAddNewItem
import com.velvinor.partner.profile.model.AddressesItem

internal object AddNewItemMatcher : (AddressesItem, List<Any>, Int) -> Boolean {
    override fun invoke(
        item: AddressesItem,
        @Suppress("UNUSED_PARAMETER") payloads: List<Any>,
        @Suppress("UNUSED_PARAMETER") position: Int
    ): Boolean {
        return item is AddressesAddNewItem
    }
}
