/*
 * Sends a list item to the entry delegate when it is an AddressesEntryItem; payloads and position
 * play no part.
 */
package com.velvinor.partner.profile.delegate

import com.velvinor.partner.profile.model.AddressesEntryItem
import com.velvinor.partner.profile.model.AddressesItem

internal object EntryMatcher :
    (AddressesItem, List<Any>, Int) -> Boolean {

    @Suppress("UNUSED_PARAMETER")
    override fun invoke(
        item: AddressesItem,
        payloads: List<Any>,
        position: Int
    ): Boolean {
        return item is AddressesEntryItem
    }

}
