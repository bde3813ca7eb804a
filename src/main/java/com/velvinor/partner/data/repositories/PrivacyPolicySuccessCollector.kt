/*
 * Wraps each upstream value unchanged in Success and passes it downstream; the T : Any bound keeps
 * nulls out.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class PrivacyPolicySuccessCollector<T : Any>(
    private val downstream: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Success(value))
    }
}
