/*
 * Field-less singleton home entry: identity and content both come down to a type check, so its
 * content never reports a change.
 */
package com.velvinor.partner.home.model

object HomeOpenPartnerDukanItem : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomeOpenPartnerDukanItem
    }

    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomeOpenPartnerDukanItem
    }
}
