/*
 * A counter row with a count and a loading flag, which default to 0 and false. Going from loading
 * with 0 to a loaded count of 5 is an update of the same row.
 */
package com.velvinor.partner.home.model

data class HomeFarmerRequestCountItem(
    val count: Int = 0,
    val isLoading: Boolean = false
): HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeFarmerRequestCountItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeFarmerRequestCountItem &&
                otherItem.count == count &&
                otherItem.isLoading == isLoading
}
