package com.velvinor.partner.profile.model

data class AlternateNumberItem(
    val contactNumber: String,
    val isVerified: Boolean,
    val contactId: Int
) : UserNumberItem {

    /**
     * Any two alternate-number rows are the same item. Content compares isVerified, contactId
     * and contactNumber.
     */
    override fun isSameItem(otherItem: UserNumberItem): Boolean {
        return otherItem is AlternateNumberItem
    }

    override fun isSameContent(otherItem: UserNumberItem): Boolean {
        return otherItem is AlternateNumberItem
                && otherItem.isVerified == this.isVerified
                && otherItem.contactId == this.contactId
                && otherItem.contactNumber == this.contactNumber
    }
}
