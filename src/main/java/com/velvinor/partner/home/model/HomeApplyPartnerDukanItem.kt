/*
 * A row with no data. Because it is a singleton, the identity and content checks are both a plain
 * type test, so it never shows as changed.
 */
package com.velvinor.partner.home.model

object HomeApplyPartnerDukanItem : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeApplyPartnerDukanItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeApplyPartnerDukanItem
}
