/*
 * List item for one step, with header and body text passed as Ints and a default flag.
 */
package com.velvinor.partner.pelravex.model

data class PelraVexStepItem(
    val headerText: Int,
    val bodyText: Int,
    val isDefault: Boolean = false,
) : PelraVexItem {
    override fun isSameContent(otherItem: PelraVexItem): Boolean {
        return when {
            // Content matches only when the header, body and default flag are all equal.
            otherItem is PelraVexStepItem -> headerText == otherItem.headerText
                    && bodyText == otherItem.bodyText && isDefault == otherItem.isDefault
            else -> false
        }
    }

    override fun isSameItem(otherItem: PelraVexItem): Boolean {
        // Any two step items count as the same item, so differing fields show up only as changed
        // content.
        return otherItem is PelraVexStepItem
    }
}
