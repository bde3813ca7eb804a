/*
 * Singleton loading placeholder for the address list; any other loading entry is the same item
 * with the same content, and no payload is generated.
 */
package com.velvinor.partner.checkout.model

object LoadingAddressItem : AddressItem {
  override fun isSameContent(otherItem: AddressItem): Boolean {
    return otherItem is LoadingAddressItem
  }

  override fun isSameItem(otherItem: AddressItem): Boolean {
    return otherItem is LoadingAddressItem
  }

  override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
    return null
  }
}
