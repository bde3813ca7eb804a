package com.velvinor.partner.profile.model

data class PrimaryNumberItem(
    val contactNumber: String,
    val isPrimary: Boolean,
    val contactId: Int
) : UserNumberItem {

    /**
     * Matched by type only; changes to its fields are compared in isSameContent.
     */
    override fun isSameItem(otherItem: UserNumberItem): Boolean {
        return otherItem is PrimaryNumberItem
    }

    override fun isSameContent(otherItem: UserNumberItem): Boolean {
        return otherItem is PrimaryNumberItem && otherItem == this
    }
}
