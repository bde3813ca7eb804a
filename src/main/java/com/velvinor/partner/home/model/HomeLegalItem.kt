/*
 * A singleton row with no data, whose identity and content checks both reduce to a type test.
 */
package com.velvinor.partner.home.model

object HomeLegalItem : HomeItem {

    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeLegalItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeLegalItem

}
