/*
 * Implements OrderRepository as a set of cold Flows that emit Resource values, so no request runs
 * until a caller collects the flow. Most methods only wrap a helper class or function in flow { }
 * and pass it this repository, whose internal API service, DAOs and settings the helper then uses.
 * Two methods, abandonCart and placeOrderFromRequest, make their request inline. Each of those
 * emits Loading, then one Success or Failure chosen by HTTP status (401 and 403 give FORBIDDEN,
 * other non-200 codes give FATAL) or by exception (IOException gives RETRY, others give FATAL).
 * The business id is read from appSettings when the flow is collected, not when the flow is built.
 */
package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.BuildConfig
import com.velvinor.partner.data.ServerSettings
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.CartDao
import com.velvinor.partner.data.database.dao.OrderDao
import com.velvinor.partner.data.repositories.creator.PlaceNewOrderRequestCreator
import com.velvinor.partner.data.repositories.mapper.OrderResultResponseMapper
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.BookedOrderDetails
import com.velvinor.partner.domain.Challan
import com.velvinor.partner.domain.ClosingBalance
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.OrderFeedbackVisibility
import com.velvinor.partner.domain.OrderFilterOptions
import com.velvinor.partner.domain.OrderIdScheme
import com.velvinor.partner.domain.OrderPackage
import com.velvinor.partner.domain.OrderProductModificationNotification
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.OrderResult
import com.velvinor.partner.domain.PaymentMethod
import com.velvinor.partner.domain.ProductRequest
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Its fields are internal so that the helper request classes and functions can reach the API
 * service, the DAOs and the settings through the instance they are given.
 */
class OrderRepositoryImpl(
    appContext: Context,
    internal val partnerApiService: PartnerAPIService,
    internal val orderDao: OrderDao,
    internal val cartDao: CartDao,
    internal val appSettings: AppSettings
) : OrderRepository {
    // Resource host depends on the build; unknown builds are rejected.
    internal val resBaseUrl = ServerSettings.resourceBaseUrl ?:
        when (BuildConfig.FLAVOR) {
            "production" -> "https://resources.prod.backend.example"
            "internal" -> "https://resources.test.backend.example"
            "dev" -> "https://resources.develop.backend.example"
            else -> throw Exception("Invalid Build type")
        }

    /**
     * first() suspends until businessId yields a value, then stops collecting, so each call reads
     * the current id once.
     */
    internal suspend fun getBusinessId(): Int = appSettings.businessId.first()

    override fun requestProduct(
        productId: Int
    ): Flow<Resource<Int>> =
        flow { RequestProductFlow(this@OrderRepositoryImpl, productId).collect(this) }

    override fun getProductRequest(
        requestId: Int
    ): Flow<Resource<ProductRequestDetail?>> =
        flow { emitProductRequest(this@OrderRepositoryImpl, requestId) }

    override fun getAllProductRequests(): Flow<Resource<List<ProductRequest>>> =
        flow { emitAllProductRequests(this) }

    override fun updateProductRequest(
        approved: Boolean?,
        declineReason: String?,
        declineSubReason: String?,
        requestId: Int
    ): Flow<Resource<Int>> =
        updateProductRequestFlow(requestId, approved, declineReason, declineSubReason)

    override suspend fun placeNewOrder(
        quantity: Int,
        amountPaid: Float
    ): Flow<Resource<OrderResult>> =
        flow { PlaceNewOrderNetworkBoundRequest(this@OrderRepositoryImpl, quantity, amountPaid)(this) }

    override fun getOrderPaymentId(
        paymentMethod: String,
        amount: Float,
        currency: String?,
        paymentMethodName: PaymentMethod
    ): Flow<Resource<OrderIdScheme?>> =
        flow {
            OrderPaymentIdNetworkBoundRequest(this@OrderRepositoryImpl, paymentMethod, amount, currency, paymentMethodName)(this)
        }

    override fun getOrders(options: OrderFilterOptions): Flow<Resource<List<OrderDetails>>> =
        flow { GetOrdersNetworkBoundResource(options, this@OrderRepositoryImpl).collect(this) }

    override fun getNotificationCountItem(): Flow<Resource<Int>> =
        flow { emitNotificationCountItem(this) }

    override fun getOrderProductModifications(): Flow<Resource<List<OrderProductModificationNotification>>> =
        orderProductModificationsFlow()

    override fun respondToOrderModification(
        id: Int,
        productId: Int,
        approve: Boolean
    ): Flow<Resource<Unit>> =
        respondToOrderModificationFlow(id, productId, approve)

    override fun getOrderDetails(id: Int, isLocalCall: Boolean): Flow<Resource<OrderDetails?>> {
        // The same id is passed for both of the resource's id arguments, and isLocalCall is
        // forwarded as given.
        return flow { OrderDetailsNetworkBoundResource(this@OrderRepositoryImpl, isLocalCall, id, id).collectOrderDetails(this) }
    }

    override fun getOrderChallans(id: Int): Flow<Resource<List<Challan>>> {
        // The request object is invoked with the collector, with id supplied twice, in the same
        // way as getOrderDetails.
        return flow { OrderChallansNetworkBoundBlock(this@OrderRepositoryImpl, id, id)(this) }
    }

    override fun getOrderFeedbackVisibility(): Flow<Resource<OrderFeedbackVisibility>> {
        return flow { OrderFeedbackVisibilityNetworkBoundRequest(this@OrderRepositoryImpl).collectFeedbackVisibility(this) }
    }

    override fun getClosingBalance(): Flow<Resource<ClosingBalance?>> {
        return flow { emitClosingBalance(this) }
    }

    override fun getAccountStatement(
        fromDate: String,
        toDate: String,
        type: String
    ): Flow<Resource<String?>> {
        // The date range and type are forwarded to the networkBoundRequest overload that emits
        // into this collector.
        return flow { networkBoundRequest(this@OrderRepositoryImpl, fromDate, toDate, type, this) }
    }

    override fun getBookedOrderDetails(orderId: Int): Flow<Resource<BookedOrderDetails?>> {
        return flow { emitBookedOrderDetails(this, orderId) }
    }

    override fun addOrderFeedback(
        id: Int,
        rating: Int,
        feedback: String
    ): Flow<Resource<Boolean?>> {
        return addOrderFeedbackFlow(id, rating, feedback)
    }

    override fun addFeedback(
        businessId: Int,
        rating: Int,
        reason: String,
        subReason: String,
        feedback: String
    ): Flow<Resource<Boolean?>> {
        return addFeedbackFlow(businessId, rating, reason, feedback, subReason)
    }

    override fun abandonCart(): Flow<Resource<Unit>> {
        return flow {
            emit(Loading())
            try {
                val businessId: Int = appSettings.businessId.first()
                // The abandon call sends an empty list as its second argument.
                val response = partnerApiService.abandonCart(businessId, emptyList())
                if (response.code() == 200) {
                    // With a 200 but no body, this throws a NullPointerException. The general
                    // Exception branch then emits FATAL, and the local cart stays uncleared.
                    response.body()!!
                    // The cart row and the cart-exists flag are cleared only after the server has
                    // accepted the abandon, so the two local records agree with each other and
                    // with the server.
                    cartDao.insertCartData(null)
                    appSettings.setIsCartExists(false)
                    emit(Success(Unit))
                } else if (response.code() == 401 || response.code() == 403) {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    emit(Failure(FailureType.FORBIDDEN))
                } else {
                    Timber.w("Error with status code ${response.code()}.")
                    emit(Failure(FailureType.FATAL))
                }
            } catch (e: IOException) {
                // IOException covers network failures, which are reported as retryable rather than
                // fatal.
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // Cancellation ends the flow without emitting a result.
                return@flow
            } catch (e: Exception) {
                // Only the message is wrapped for logging; the original exception is not attached.
                Timber.e(MappingException(e.message))
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    override suspend fun placeOrderFromRequest(
        addressId: Int,
        packageId: Int,
        quantity: Int,
        requestId: Int
    ): Flow<Resource<OrderResult>> = flow {
        emit(Loading())
        // The outcome of the response is held and emitted after the try block. Exception branches
        // emit directly and leave this null, so exactly one final value follows Loading. For
        // example, a 403 sets Failure(FORBIDDEN), which the last line emits. A 200 with no body
        // throws in the mapping step, FATAL is emitted from the catch, and the last line emits
        // nothing.
        var result: Resource<OrderResult>? = null
        try {
            // The creator takes quantity, packageId, addressId, requestId in that order, which
            // differs from the parameter order here.
            val request = PlaceNewOrderRequestCreator.createOrderFromRequest(quantity, packageId, addressId, requestId)
            val response = partnerApiService.placeNewOrder(appSettings.businessId.first(), request)
            when (response.code()) {
                // A successful body is mapped into the domain OrderResult before it is wrapped in
                // Success.
                200 -> result = Success(OrderResultResponseMapper.map(response.body()!!))
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    result = Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    result = Failure(FailureType.FATAL)
                }
            }
        } catch (exception: IOException) {
            emit(Failure(FailureType.RETRY))
        } catch (exception: CancellationException) {
            // A cancelled request emits nothing further.
        } catch (exception: Exception) {
            Timber.e(MappingException(exception.message))
            emit(Failure(FailureType.FATAL))
        }
        result?.let { emit(it) }
    }

    /**
     * A package discarded on the server is followed by the order's details, fetched again; a
     * Loading or Failure of the discard is passed on as it is.
     */
    @Suppress("UNCHECKED_CAST")
    override fun discardPackageOfOrder(
        orderId: Int,
        orderPackage: OrderPackage
    ): Flow<Resource<OrderDetails>> {
        // The same orderId is passed twice. Each Resource emitted by the discard request is handed
        // to flatMapLatest below.
        return flow { networkBoundRequest(this@OrderRepositoryImpl, orderId, orderId, orderPackage, this) }
            .flatMapLatest {
                // flatMapLatest cancels the inner flow for an earlier upstream value when a newer
                // one arrives. So if the discard emits Loading and then Success, the inner flow
                // started for Loading is cancelled and the one for Success continues. The inner
                // flow is typed Resource<*>, which is why the result needs the unchecked cast.
                flow<Resource<*>> { emitDiscardPackageOfOrder(this, it, orderId) }
            } as Flow<Resource<OrderDetails>>
    }
}
