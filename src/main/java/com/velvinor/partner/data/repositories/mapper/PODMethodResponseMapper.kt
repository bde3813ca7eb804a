/*
 * Wraps the response in a PODPaymentMethod whose two flags are read from the first entry of
 * paymentMethods.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.PODPaymentMethodResponse
import com.velvinor.partner.domain.PODPaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PODMethodResponseMapper {
    suspend fun map(response: PODPaymentMethodResponse): PODPaymentMethod =
        withContext(Dispatchers.Default) {
            val data = response.data
            object : PODPaymentMethod {
                /**
                 * The getters read the list on each access, so an empty paymentMethods list throws
                 * when a flag is read, not during map.
                 */
                override val isUsable: Boolean get() = data.paymentMethods[0].isUsable
                override val isVisible: Boolean get() = data.paymentMethods[0].isVisible
            }
        }
}
