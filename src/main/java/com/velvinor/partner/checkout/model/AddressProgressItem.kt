/*
 * Singleton progress entry of the address list; the extra equality check in the content test holds
 * for any instance, since the object is the only one.
 */
package com.velvinor.partner.checkout.model

object AddressProgressItem : AddressItem {
  override fun isSameContent(otherItem: AddressItem): Boolean {
    return otherItem is AddressProgressItem && otherItem == this
  }

  override fun isSameItem(otherItem: AddressItem): Boolean {
    return otherItem is AddressProgressItem
  }

  override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
    return null
  }
}
