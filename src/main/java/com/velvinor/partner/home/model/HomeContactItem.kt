/*
 * A contact row with a phone number and an email. Any two instances count as the same row. Their
 * content matches only when both strings are equal, which is checked field by field because the
 * class has no generated equals.
 */
package com.velvinor.partner.home.model

class HomeContactItem(
    val phoneNumber: String,
    val emailId: String
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeContactItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        if (otherItem is HomeContactItem)
            otherItem.phoneNumber == phoneNumber
                    && otherItem.emailId == emailId
        else
            false
}
