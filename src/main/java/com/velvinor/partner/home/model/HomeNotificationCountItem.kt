/*
 * Home list entry holding a count and a loading flag; any two instances count as the same item, so
 * the entry is keyed by type alone.
 */
package com.velvinor.partner.home.model

data class HomeNotificationCountItem(
    val count: Int = 0,
    val isLoading: Boolean = false
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean {
        return otherItem is HomeNotificationCountItem
    }

    /**
     * Content changes when either the count or the loading flag differs, e.g. a count of 3 against
     * 4.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean {
        return otherItem is HomeNotificationCountItem &&
            otherItem.count == count &&
            otherItem.isLoading == isLoading
    }
}
