/*
 * Wraps each product search list emitted upstream in a Success, one output per input, with the
 * list passed through unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<List<ProductSearchEntity>>.toSearchProductsSuccess(): Flow<Success<List<ProductSearchEntity>>> {
    return map { Success(it) }
}
