/*
 * For each upstream emission, including null, sends Failure(FailureType.FATAL) downstream and
 * drops the product details, so stored data never passes through.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductDetailsEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFailureCollector(
    private val downstream: FlowCollector<Failure>
) : FlowCollector<ProductDetailsEntity?> {
    override suspend fun emit(value: ProductDetailsEntity?) {
        downstream.emit(Failure(FailureType.FATAL))
    }
}
