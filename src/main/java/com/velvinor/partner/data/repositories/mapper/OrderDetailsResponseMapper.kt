/*
 * Converts order API responses into two shapes: a BookedOrderDetails summary built from payments
 * and package prices, and entities for local storage. mapToOrderBookingDetails is synchronous and
 * handles one response. map is suspending, runs on the Default dispatcher, and flattens a list of
 * responses into one OrdersInsertData. In that result, each package carries the id of its parent
 * order. The two functions share no state.
 */
package com.velvinor.partner.data.repositories.mapper

import com.velvinor.partner.data.api.model.OrderDetailsResponse
import com.velvinor.partner.data.database.entity.OrderDetailsEntity
import com.velvinor.partner.data.database.entity.OrderPackageEntity
import com.velvinor.partner.data.database.entity.OrdersInsertData
import com.velvinor.partner.data.repositories.mapper.state_mapping.OrderDetailsStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.OrderPackageStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromApi
import com.velvinor.partner.domain.BookedOrderDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

object OrderDetailsResponseMapper {

    fun mapToOrderBookingDetails(
        response: OrderDetailsResponse,
        savedAmount: Float,
        isThereAnyRequest: Boolean,
    ): BookedOrderDetails {
        val payments = response.payments
        // Payment creation times must match this exact pattern. Any other text makes parse throw a
        // ParseException, and the whole mapping fails.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        // With no payments, paymentMethod stays empty and paidAmount stays zero.
        var paymentMethod = ""
        var paidAmount = 0f
        if (payments != null && payments.isNotEmpty()) {
            // The method of the most recent payment is shown
            payments.sortedByDescending { simpleDateFormat.parse(it.creationTime) }.also {
                paymentMethod = it[0].methodType
            }

            // Only CONFIRMED payments count as paid. For example, confirmed 100 and 50 plus a
            // pending 30 give paidAmount 150.
            payments.filter { it.status == "CONFIRMED" }.also {
                if (it.isNotEmpty()) {
                    paidAmount = it.map { it.amount }.reduce { acc, paymentAmount -> acc + paymentAmount }
                }
            }
        }

        val packageList = response.orderPackages
        // The total is the sum of disPrice plus vatPrice over all packages. For example, (100+18)
        // and (50+9) give 177. reduce throws on an empty list, so at least one package is
        // expected.
        val orderTotal =
            packageList.map { it.disPrice + it.vatPrice }.reduce { acc, price -> acc + price }

        // The getters return values fixed at mapping time. With a total of 177 and paid 150, toPay
        // is 27.
        return object : BookedOrderDetails {
            override val orderId: Int
                get() = response.orderId
            override val orderValue: Float
                get() = orderTotal
            override val paid: Float
                get() = paidAmount
            override val paymentMethod: String
                get() = paymentMethod
            override val toPay: Float
                get() = orderTotal - paidAmount
            override val youSaved: Float
                get() = savedAmount
            override val isThereAnyRequest: Boolean
                get() = isThereAnyRequest
        }
    }

    suspend fun map(
        response: List<OrderDetailsResponse>,
        baseResUrl: String,
    ): OrdersInsertData = withContext(Dispatchers.Default) {
        val orders = mutableListOf<OrderDetailsEntity>()
        val orderPackages = mutableListOf<OrderPackageEntity>()

        for (orderResponse in response) {
            // require throws IllegalArgumentException. The first invalid order or package aborts
            // the whole call, and no partial result is returned.
            require(orderResponse.orderId > 0) { "Can't map order with invalid order! id: ${orderResponse.orderId}" }
            require(orderResponse.creationTime.isNotBlank()) { "Can't map order with blank creation time! id: ${orderResponse.orderId}" }
            require(orderResponse.shippingAddress.isNotBlank()) { "Can't map order with blank address! id: ${orderResponse.orderId}" }

            // isApproved is true only when the API sends 1. Order and package statuses are
            // translated through getDatabaseFromApi, each with its own mapping table.
            val dbOrder = OrderDetailsEntity(
                orderId = orderResponse.orderId,
                shippingAddress = orderResponse.shippingAddress,
                isApproved = orderResponse.isApproved == 1,
                statusId = getDatabaseFromApi(OrderDetailsStatusMapping.values, orderResponse.status),
                quantity = orderResponse.quantity,
                rejected = orderResponse.rejected,
                fulfilled = orderResponse.fulfilled,
                createdAt = orderResponse.creationTime
            )
            // Packages are validated and built before their order is appended. This keeps both
            // output lists in step.
            val packages = mutableListOf<OrderPackageEntity>()
            for (orderPackage in orderResponse.orderPackages) {
                require(orderPackage.id > 0) { "Can't map order-package with invalid packageId! orderId: ${dbOrder.orderId}" }
                require(orderPackage.unit.isNotBlank()) { "Can't map order-package with blank unit! orderId: ${dbOrder.orderId}" }
                require(orderPackage.productName.isNotBlank()) { "Can't map order-package with blank productName! orderId: ${dbOrder.orderId}" }
                require(orderPackage.companyName.isNotBlank()) { "Can't map order-package with blank companyName! orderId: ${dbOrder.orderId}" }

                packages.add(
                    OrderPackageEntity(
                        id = orderPackage.id,
                        orderId = dbOrder.orderId,
                        quantityOrdered = orderPackage.quantityOrdered,
                        acceptedCount = orderPackage.acceptedCount,
                        rejectedCount = orderPackage.rejectedCount,
                        challanCount = orderPackage.challanCount,
                        shippedCount = orderPackage.shippedCount,
                        productImage = orderPackage.productImagePath?.let {
                            // The image path is joined to baseResUrl with a slash, so a base of
                            // "res" and a path of "img/a.png" give "res/img/a.png". A null or
                            // blank path stores null. Below, a missing loyalty discount becomes 0,
                            // and prices are stored as Double.
                            if (it.isNotBlank()) "$baseResUrl/$it" else null
                        },
                        productName = orderPackage.productName,
                        companyName = orderPackage.companyName,
                        unit = orderPackage.unit,
                        packageQuantity = orderPackage.packageQuantity,
                        packageUnit = orderPackage.packageUnit,
                        packageUnitNumber = orderPackage.packageUnitNumber,
                        packagePrice = orderPackage.packagePrice,
                        priceAtOrder = orderPackage.priceAtOrder,
                        statusId = getDatabaseFromApi(OrderPackageStatusMapping.values, orderPackage.status),
                        skuState = orderPackage.skuState,
                        tax = orderPackage.vatPrice.toDouble(),
                        subTotal = orderPackage.disPrice.toDouble(),
                        discount = orderPackage.discountValue.toDouble(),
                        loyaltyDiscountValue = (orderPackage.loyaltyDiscountValue ?: 0).toDouble(),
                        pendingReview = orderPackage.pendingReview.toBoolean()
                    )
                )
            }
            orders.add(dbOrder)
            orderPackages.addAll(packages)
        }
        // Orders and packages are returned as two flat lists, linked only by orderId.
        OrdersInsertData(
            orderDetails = orders,
            orderPackages = orderPackages
        )
    }
}
