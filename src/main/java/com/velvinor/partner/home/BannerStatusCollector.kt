package com.velvinor.partner.home

import com.velvinor.partner.domain.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * Flow collector of banner status resource
 */
internal object BannerStatusCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if the flow emits anything but a Resource.
        value as Resource<*>
    }

}
