/*
 * A singleton placeholder row with no data. Type tests alone decide identity and content, so it
 * never triggers a content update.
 */
package com.velvinor.partner.home.model

object HomeLoadingItem : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeLoadingItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeLoadingItem

}
