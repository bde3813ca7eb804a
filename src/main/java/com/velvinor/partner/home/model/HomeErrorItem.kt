/*
 * An error row carrying a FailureType. Any two error rows are the same row, and the content
 * changes when the failure type differs, so the row is redrawn in place.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.domain.FailureType

data class HomeErrorItem(
    val failureType: FailureType
) : HomeItem {
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomeErrorItem

    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomeErrorItem && otherItem.failureType == failureType
}
