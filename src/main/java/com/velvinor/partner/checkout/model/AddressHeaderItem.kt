/*
 * Singleton header entry of the address list; another header always matches it as item and
 * content, and no payload is produced.
 */
package com.velvinor.partner.checkout.model

object AddressHeaderItem : AddressItem {
  override fun isSameContent(otherItem: AddressItem): Boolean {
    return otherItem is AddressHeaderItem
  }

  override fun isSameItem(otherItem: AddressItem): Boolean {
    return otherItem is AddressHeaderItem
  }

  override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
    return null
  }
}
