/*
 * Singleton entry for the add-address button in the address list; it matches any other such entry
 * as both item and content, and offers no change payload.
 */
package com.velvinor.partner.checkout.model

object AddressAddButtonItem : AddressItem {
  override fun isSameContent(otherItem: AddressItem): Boolean {
    return otherItem is AddressAddButtonItem
  }

  override fun isSameItem(otherItem: AddressItem): Boolean {
    return otherItem is AddressAddButtonItem
  }

  override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
    return null
  }
}
