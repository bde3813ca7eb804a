/*
 * Turns one package of an order into a discard request holding a single entry. The call is
 * rejected if the package belongs to another order or is not under review.
 */
package com.velvinor.partner.data.repositories.creator

import com.velvinor.partner.data.api.model.OrderDiscardedPackage
import com.velvinor.partner.data.api.model.OrderPackageDiscardRequest
import com.velvinor.partner.domain.OrderPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderPackageDiscardRequestCreator {

    suspend fun create(
        orderPackage: OrderPackage,
        orderId: Int
    ): OrderPackageDiscardRequest = withContext(Dispatchers.Default) {
        // The order check runs first, so a mismatched order throws regardless of status.
        orderPackage.orderId.takeIf { it == orderId }
                ?: throw IllegalArgumentException("orderId and package.orderId are not the same. Can not discard package from a different order")
        orderPackage.status.takeIf { it == OrderPackage.Status.REVIEW }
                ?: throw IllegalArgumentException("Can not discard package that is not in state review!")

        // quantityOrdered is passed for both quantity fields, so both carry the full ordered
        // amount.
        val odp = OrderDiscardedPackage(
            orderPackage.id,
            orderPackage.quantityOrdered,
            orderPackage.quantityOrdered,
            "discard"
        )
        OrderPackageDiscardRequest(listOf(odp))
    }
}
