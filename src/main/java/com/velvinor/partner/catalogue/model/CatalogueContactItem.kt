/*
 * Catalogue row carrying a nullable phone number and email, and usable wherever ContactDetails is
 * expected.
 */
package com.velvinor.partner.catalogue.model

import com.velvinor.partner.domain.ContactDetails

data class CatalogueContactItem(
    override val phoneNumber: String?,
    override val email: String?,
) : ContactDetails, CatalogueItem {

    override fun isSameItem(otherItem: CatalogueItem): Boolean {
        return otherItem is CatalogueContactItem
    }

    override fun isSameContent(otherItem: CatalogueItem): Boolean {
        // Data class equality compares both fields, so null on one side and a value on the other
        // counts as changed.
        return this == otherItem
    }
}
