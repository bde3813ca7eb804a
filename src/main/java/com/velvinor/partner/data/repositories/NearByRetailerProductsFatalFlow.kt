/*
 * Wraps a source flow so that collecting it turns each upstream emission into a FATAL failure, and
 * an empty source emits nothing.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NearByRetailerProductsFatalFlow(
    private val source: Flow<Any?>
) : Flow<Failure> {
    override suspend fun collect(collector: FlowCollector<Failure>) {
        return source.collect(NearByRetailerProductsFatalCollector(collector))
    }
}
