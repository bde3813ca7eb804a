/*
 * Maps every upstream value, whatever it holds, to Failure(FORBIDDEN), one failure per emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun <T> Flow<T>.toSearchProductsForbidden(): Flow<Failure> {
    return map { Failure(FailureType.FORBIDDEN) }
}
