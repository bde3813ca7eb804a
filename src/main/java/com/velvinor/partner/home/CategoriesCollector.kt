package com.velvinor.partner.home

import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * Flow collector of categories list resource
 */
internal object CategoriesCollector : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if the flow emits anything but a Resource.
        value as Resource<*>
    }
}
