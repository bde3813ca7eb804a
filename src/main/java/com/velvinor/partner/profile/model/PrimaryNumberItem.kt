package com.velvinor.partner.profile.model

data class PrimaryNumberItem(
    val contactNumber: String,
    val isPrimary: Boolean,
    val contactId: Int
) : UserNumberItem {

    /**
     * Matched by type only, so changes to its fields never count as differences.
     */
    override fun isSameItem(otherItem: UserNumberItem): Boolean {
        return otherItem is PrimaryNumberItem
    }

    override fun isSameContent(otherItem: UserNumberItem): Boolean {
        return otherItem is PrimaryNumberItem
    }
}
