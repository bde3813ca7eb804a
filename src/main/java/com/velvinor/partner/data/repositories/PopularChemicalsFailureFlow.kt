/*
 * Replaces every upstream value with a FORBIDDEN failure, one failure per source emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun <T> Flow<T>.asForbiddenFailureFlow() =
    map<T, Failure> {
        Failure(FailureType.FORBIDDEN)
    }
