/*
 * Forwards each received value downstream wrapped in Success, leaving the value itself, including
 * null, unchanged.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Success

import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsSuccessCollector<T>(
    private val collector: FlowCollector<Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Success(value))
    }
}
