/*
 * Turns each product list the cached flow emits into a fatal Failure and drops the products, so
 * observers see one failure per cache emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class FatalFailureFlow(
    private val upstream: Flow<List<ProductOfCategoryEntity>>
) : Flow<Failure> by upstream.map({ Failure(FailureType.FATAL) })
