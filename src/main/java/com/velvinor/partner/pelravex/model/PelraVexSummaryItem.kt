/*
 * List item for the summary line, holding its text as an Int.
 */
package com.velvinor.partner.pelravex.model

data class PelraVexSummaryItem(
    val text: Int,
) : PelraVexItem {
    override fun isSameContent(otherItem: PelraVexItem): Boolean {
        // Content matches when the text values are equal.
        return otherItem is PelraVexSummaryItem && otherItem.text == text
    }

    override fun isSameItem(otherItem: PelraVexItem): Boolean {
        return otherItem is PelraVexSummaryItem
    }
}
