/*
 * A row for an optional PelraVexModel with a loading flag. Both fields have defaults, so
 * HomePelraVexItem() has a null model and isLoading false.
 */
package com.velvinor.partner.home.model

import com.velvinor.partner.pelravex.model.PelraVexModel

data class HomePelraVexItem(
    val pelraVexModel: PelraVexModel? = null,
    val isLoading: Boolean = false
) : HomeItem {
    /**
     * One PelraVex row per list by type.
     */
    override fun isSameItem(otherItem: HomeItem): Boolean =
        otherItem is HomePelraVexItem

    /**
     * Content differs when the model or the flag changes. Null equals null, so two empty rows have
     * the same content.
     */
    override fun isSameContent(otherItem: HomeItem): Boolean =
        otherItem is HomePelraVexItem &&
                otherItem.pelraVexModel == pelraVexModel &&
                otherItem.isLoading == isLoading
}
