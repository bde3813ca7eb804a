/*
 * Declares the order calls, each of which returns a flow of Resource. placeNewOrder and
 * placeOrderFromRequest are also suspend functions, so they must be called from a coroutine before
 * their flow can be collected. getOrders takes one OrderFilterOptions case, such as OrderIdFilter
 * or OrderSearchQuery, for paging.
 */
package com.velvinor.partner.domain

import kotlinx.coroutines.flow.Flow

/** Orders, product requests, order payments, feedback and the account statement. */
interface OrderRepository {

    fun requestProduct(productId: Int): Flow<Resource<Int>>

    fun getProductRequest(requestId: Int): Flow<Resource<ProductRequestDetail?>>

    fun getAllProductRequests(): Flow<Resource<List<ProductRequest>>>

    /**
     * requestId follows two defaulted parameters. A call that leaves out the decline reasons must
     * therefore pass requestId by name, for example updateProductRequest(approved = true,
     * requestId = 7).
     */
    fun updateProductRequest(
        approved: Boolean?,
        declineReason: String? = null,
        declineSubReason: String? = null,
        requestId: Int
    ): Flow<Resource<Int>>

    suspend fun placeNewOrder(quantity: Int, amountPaid: Float): Flow<Resource<OrderResult>>

    /**
     * Emits the payment record with the Razorpay order id and key from OrderIdScheme, or null.
     * paymentMethod is a string, while paymentMethodName is of the PaymentMethod type.
     */
    fun getOrderPaymentId(
        paymentMethod: String,
        amount: Float,
        currency: String?,
        paymentMethodName: PaymentMethod
    ): Flow<Resource<OrderIdScheme?>>

    fun getOrders(options: OrderFilterOptions): Flow<Resource<List<OrderDetails>>>

    fun getNotificationCountItem(): Flow<Resource<Int>>

    fun getOrderProductModifications(): Flow<Resource<List<OrderProductModificationNotification>>>

    fun respondToOrderModification(id: Int, productId: Int, approve: Boolean): Flow<Resource<Unit>>

    fun getOrderDetails(id: Int, isLocalCall: Boolean): Flow<Resource<OrderDetails?>>

    fun getOrderChallans(id: Int): Flow<Resource<List<Challan>>>

    fun getOrderFeedbackVisibility(): Flow<Resource<OrderFeedbackVisibility>>

    fun getClosingBalance(): Flow<Resource<ClosingBalance?>>

    fun getAccountStatement(fromDate: String, toDate: String, type: String): Flow<Resource<String?>>

    fun getBookedOrderDetails(orderId: Int): Flow<Resource<BookedOrderDetails?>>

    fun addOrderFeedback(id: Int, rating: Int, feedback: String): Flow<Resource<Boolean?>>

    fun addFeedback(
        businessId: Int,
        rating: Int,
        reason: String,
        subReason: String,
        feedback: String
    ): Flow<Resource<Boolean?>>

    fun abandonCart(): Flow<Resource<Unit>>

    suspend fun placeOrderFromRequest(
        addressId: Int,
        packageId: Int,
        quantity: Int,
        requestId: Int
    ): Flow<Resource<OrderResult>>

    /**
     * Emits the order's details after the package is discarded. Unlike getOrderDetails, the
     * emitted value is never null.
     */
    fun discardPackageOfOrder(orderId: Int, orderPackage: OrderPackage): Flow<Resource<OrderDetails>>
}
