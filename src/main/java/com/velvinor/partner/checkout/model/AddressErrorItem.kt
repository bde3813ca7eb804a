/*
 * Address-list entry for a load failure; any two error entries count as one slot, but a different
 * failure type counts as changed content and triggers a rebind, with no payload generated.
 */
package com.velvinor.partner.checkout.model

import com.velvinor.partner.domain.FailureType

data class AddressErrorItem(val failureType: FailureType) : AddressItem {
  override fun isSameContent(otherItem: AddressItem): Boolean {
    return otherItem is AddressErrorItem && otherItem.failureType == failureType
  }

  override fun isSameItem(otherItem: AddressItem): Boolean {
    return otherItem is AddressErrorItem
  }

  override fun generatePayloadFor(differentItem: AddressItem): Collection<Any>? {
    return null
  }
}
