/*
 * Wraps a source flow so that collecting it turns each upstream emission into a FORBIDDEN failure,
 * and an empty source emits nothing.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NearByRetailerProductsForbiddenFlow(
    private val source: Flow<Any?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        return source.collect(NearByRetailerProductsForbiddenCollector(collector))
    }
}
