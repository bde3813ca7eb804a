package com.velvinor.partner.data.repositories

import android.content.Context
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.CartDao
import com.velvinor.partner.data.database.dao.OrderDao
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Implements OrderRepository by handing each call to a flow builder; abandonCart is the only one
 * built inline here.
 */
internal class OrderRepositoryImpl(
    appContext: Context,
    private val partnerApiService: PartnerAPIService,
    private val orderDao: OrderDao,
    private val cartDao: CartDao,
    private val appSettings: AppSettings
) : OrderRepository {
    // Resource host depends on the build; unknown builds are rejected.
    private val resBaseUrl =
        when (BuildConfig.FLAVOR) {
            "production" -> "https://resources.prod.backend.example"
            "internal" -> "https://resources.test.backend.example"
            "dev" -> "https://resources.develop.backend.example"
            else -> throw Exception("Invalid Build type")
        }

    /**
     * Suspends until appSettings.businessId emits, then takes its first value.
     */
    private suspend fun getBusinessId(): Int = appSettings.businessId.first()

    override fun requestProduct(
        productId: Int
    ): Flow<Resource<Int>> =
        requestProductFlow(productId)

    override fun getProductRequest(
        requestId: Int
    ): Flow<Resource<ProductRequestDetail?>> =
        getProductRequestFlow(requestId)

    override fun getAllProductRequests(): Flow<Resource<List<ProductRequest>>> =
        getAllProductRequestsFlow()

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
        placeNewOrderFlow(quantity, amountPaid)

    override fun getOrderPaymentId(
        paymentMethod: String,
        amount: Float,
        currency: String?,
        paymentMethodName: PaymentMethod
    ): Flow<Resource<OrderIdScheme?>> =
        getOrderPaymentIdFlow(paymentMethod, amount, currency, paymentMethodName)

    override fun getOrders(options: OrderFilterOptions): Flow<Resource<List<OrderDetails>>> =
        getOrdersFlow(options)

    override fun getNotificationCountItem(): Flow<Resource<Int>> =
        getNotificationCountItemFlow()

    override fun getOrderProductModifications(): Flow<Resource<List<OrderProductModificationNotification>>> =
        getOrderProductModificationsFlow()

    override fun respondToOrderModification(
        id: Int,
        productId: Int,
        approve: Boolean
    ): Flow<Resource<Unit>> =
        respondToOrderModificationFlow(id, productId, approve)

    override fun getOrderDetails(id: Int, isLocalCall: Boolean): Flow<Resource<OrderDetails?>> {
        return getOrderDetailsFlow(id, isLocalCall)
    }

    override fun getOrderChallans(id: Int): Flow<Resource<List<Challan>>> {
        return getOrderChallansFlow(id)
    }

    override fun getOrderFeedbackVisibility(): Flow<Resource<OrderFeedbackVisibility>> {
        return getOrderFeedbackVisibilityFlow()
    }

    override fun getClosingBalance(): Flow<Resource<ClosingBalance?>> {
        return getClosingBalanceFlow()
    }

    override fun getAccountStatement(
        fromDate: String,
        toDate: String,
        type: String
    ): Flow<Resource<String?>> {
        return getAccountStatementFlow(fromDate, toDate, type)
    }

    override fun getBookedOrderDetails(orderId: Int): Flow<Resource<BookedOrderDetails?>> {
        return getBookedOrderDetailsFlow(orderId)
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
            // Loading comes first, so collectors see it before any network call or database
            // change.
            emit(Loading())
            try {
                // Suspends until the first business id is available, then sends that id to the
                // server.
                val businessId: Int = appSettings.businessId.first()
                val response = partnerApiService.abandonCart(businessId)
                // Only exactly 200 counts as success; any other 2xx code falls through to the
                // FATAL branch.
                if (response.code() == 200) {
                    // A null body throws here, before the local cart is touched, and the generic
                    // catch turns it into FATAL.
                    response.body()!!
                    // Local cart rows, cart data and the cart flag are cleared only after the
                    // server has accepted the abandonment, so a failed call leaves the local cart
                    // as it was.
                    cartDao.clearCartItems()
                    cartDao.clearCartData()
                    appSettings.setIsCartExists(false)
                    emit(Success(Unit))
                } else if (response.code() == 401 || response.code() == 403) {
                    // Both 401 and 403 map to FORBIDDEN, so callers cannot tell them apart.
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    emit(Failure(FailureType.FORBIDDEN))
                } else {
                    Timber.w("Error with status code ${response.code()}.")
                    emit(Failure(FailureType.FATAL))
                }
            } catch (e: IOException) {
                // Network and I/O errors map to RETRY, which marks the call as worth repeating.
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // Cancellation ends the flow without emitting a result.
                return@flow
            } catch (e: Exception) {
                // This catches everything the earlier catches did not. Cancellation is caught
                // before this branch, so it is never reported as FATAL.
                Timber.e(MappingException(e.message))
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    override suspend fun placeOrderFromRequest(
        productRequestId: Int,
        businessId: Int,
        amountPaid: Int,
        quantity: Int
    ): Flow<Resource<OrderResult>> {
        return placeOrderFromRequestFlow(productRequestId, businessId, amountPaid, quantity)
    }

    override fun discardPackageOfOrder(
        orderId: Int,
        orderPackage: OrderPackage
    ): Flow<Resource<OrderDetails>> {
        return discardPackageOfOrderFlow(orderId, orderPackage)
            .flatMapLatest {
                getDiscardPackageOfOrderFlatMapFlow(orderId)
            }
    }
}
