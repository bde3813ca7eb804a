package com.velvinor.partner.data.database.entity

import com.velvinor.partner.domain.PopularChemical

/**
 * One row of popular_chemical; the name is the key.
 */
data class PopularChemicalEntity(
    override val name: String
) : PopularChemical
