/*
 * Wraps each upstream list of popular chemical entities in a Success, one per emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PopularChemicalEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<List<PopularChemicalEntity>>.asSuccessFlow() =
    map {
        Success(it)
    }
