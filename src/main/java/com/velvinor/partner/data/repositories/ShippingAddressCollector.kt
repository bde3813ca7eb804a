/*
 * Adapts a collector of nullable profile address entities into a collector of shipping-address
 * resources by wrapping each received value, null included, in Success and forwarding it
 * downstream.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddress
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

private class ShippingAddressCollector(
    private val downstream: FlowCollector<Resource<ShippingAddress?>>
) : FlowCollector<ProfileAddressEntity?> {

    override suspend fun emit(value: ProfileAddressEntity?) {
        downstream.emit(Success(value))
    }
}
