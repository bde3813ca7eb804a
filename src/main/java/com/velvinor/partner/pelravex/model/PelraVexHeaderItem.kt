/*
 * List item for the header, compared by type.
 */
package com.velvinor.partner.pelravex.model

class PelraVexHeaderItem() : PelraVexItem {
    override fun isSameContent(otherItem: PelraVexItem): Boolean {
        // The class does not override equals, so == compares references and only the same instance
        // matches.
        return otherItem is PelraVexHeaderItem && this == otherItem
    }

    override fun isSameItem(otherItem: PelraVexItem): Boolean {
        return otherItem is PelraVexHeaderItem
    }
}
