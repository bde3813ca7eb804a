/*
 * Models an error row holding a failure type. Any two error rows are the same item, and their
 * content differs only when the failure type changes.
 */
package com.velvinor.partner.profile.model

import com.velvinor.partner.domain.FailureType

data class AddressesErrorItem(
        val failureType: FailureType
) : AddressesItem {

    override fun isSameItem(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesErrorItem
    }

    override fun isSameContent(otherItem: AddressesItem): Boolean {
        return otherItem is AddressesErrorItem && otherItem.failureType == this.failureType
    }

    override fun generatePayloadFor(differentItem: AddressesItem): Collection<Any>? {
        return null
    }
}
