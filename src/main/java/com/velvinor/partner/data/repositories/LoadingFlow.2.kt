/*
 * Maps every product list the upstream flow emits to a Loading state that carries no data, one
 * state per emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductOfCategoryEntity
import com.velvinor.partner.domain.Loading
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LoadingFlow(
    private val upstream: Flow<List<ProductOfCategoryEntity>>
) : Flow<Loading<List<ProductOfCategoryEntity>>> by upstream.map({ Loading<List<ProductOfCategoryEntity>>() })
