/*
 * Keeps the cart in a local DAO and talks to the partner API for cart and order operations. Local
 * reads return DAO flows with consecutive duplicate values dropped. Each network method returns a
 * cold flow that emits Loading and then one Success or Failure, chosen by HTTP status or by the
 * exception caught. Each network method gets the business id from the first value of
 * appSettings.businessId before calling the API. clearCart and getCartForOrderSummary also write
 * to both the DAO and appSettings, and getCart only schedules a one-time worker.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.BuildConfig
import com.velvinor.partner.data.ServerSettings
import android.content.Context
import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.database.dao.CartDao
import com.velvinor.partner.data.database.entity.CartPackageDataImpl
import com.velvinor.partner.data.repositories.creator.CartRequestCreator
import com.velvinor.partner.data.repositories.mapper.OrderSummaryResponseMapper
import com.velvinor.partner.data.repositories.worker.GetCartWorker
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CartData
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.CartRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderSummary
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The resource base URL is resolved when the repository is built. If ServerSettings gives no
 * override and the build type is none of the three listed, the constructor throws, so the
 * repository cannot be created at all.
 */
class CartRepositoryImpl(
    private val cartDao: CartDao,
    private val partnerAPIService: PartnerAPIService,
    private val appSettings: AppSettings,
    private val appContext: Context
) : CartRepository {

    // The build type is fixed at compile time; each one has its own resource host.
    private val resBaseUrl: String = ServerSettings.resourceBaseUrl ?: when (BuildConfig.BUILD_TYPE) {
        "production" -> "https://resources.prod.shop.example"
        "internal" -> "https://resources.test.shop.example"
        "dev" -> "https://resources.develop.shop.example"
        else -> throw Exception("Invalid Build type")
    }

    /**
     * Writes a null cart to the DAO first and then clears the cart-exists flag, so the stored cart
     * and the flag both end up empty.
     */
    override suspend fun clearCart() {
        cartDao.insertCartData(null)
        appSettings.setIsCartExists(false)
    }

    override fun getCart() {
        // Non-suspending and returns Unit, so the caller gets no result or error from this call
        // itself.
        appContext.scheduleWorkerOneTime(GetCartWorker::class.java)
    }

    override fun getCartFromDB(): Flow<CartData?> {
        val cart = cartDao.getCart()
        // distinctUntilChanged drops an emission equal to the previous one. Re-inserting an equal
        // cart, as judged by CartData equality, does not notify collectors again.
        return cart.distinctUntilChanged()
    }

    override fun getCartPackages(cartId: Int): Flow<List<CartPackageDataImpl>> {
        val cartPackages = cartDao.getCartPackages(cartId)
        // Same filtering as getCartFromDB, applied to the package list of the given cartId.
        return cartPackages.distinctUntilChanged()
    }

    override fun createCart(cartProductPackages: Collection<CartProductPackage>): Flow<Resource<Int?>> {
        // The flow is cold: nothing is sent until it is collected, and each new collection sends
        // the request again.
        return flow {
            emit(Loading())
            try {
                val request = CartRequestCreator.createCartRequest(cartProductPackages)
                // businessId.first() suspends until the settings flow yields a value, then uses
                // only that first value.
                val response = partnerAPIService.postCreateAndSaveCart(
                    appSettings.businessId.first(),
                    request
                )
                // Status mapping shared by all network methods: 200 gives Success, 401 or 403
                // gives FORBIDDEN, and any other code gives FATAL. For example, 404 or 500 ends as
                // Failure(FATAL) after a warning log.
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        // A 200 response with no body makes !! throw NullPointerException. The
                        // generic Exception handler catches it, so the flow emits FATAL.
                        val responseBody = response.body()!!
                        emit(Success(responseBody.code))
                    }
                    // The trailing comma after the second constant is allowed in a Kotlin when
                    // branch condition list.
                    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN,
                    -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        emit(Failure(FailureType.FORBIDDEN))
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        emit(Failure(FailureType.FATAL))
                    }
                }
            } catch (e: IOException) {
                // An IOException from the call, such as a lost connection, is reported as RETRY
                // rather than FATAL, with no log.
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // cancelled: end the flow without emitting
            } catch (e: Exception) {
                // Catches everything not handled above, including errors from CartRequestCreator
                // and the !! on the body. It wraps only the message, so the original stack trace
                // is not passed to Timber. CancellationException is caught first so that
                // cancellation never reaches this branch.
                val exception = MappingException(e.message)
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    override fun updateCart(
        productId: Int,
        cartProductPackages: Collection<CartProductPackage>
    ): Flow<Resource<Int?>> {
        return flow {
            emit(Loading())
            try {
                // Unlike createCart, the request also carries productId, and it is sent with PUT
                // through putUpdateCart.
                val request = CartRequestCreator.updateCartRequest(productId, cartProductPackages)
                val response = partnerAPIService.putUpdateCart(
                    appSettings.businessId.first(),
                    request
                )
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val responseBody = response.body()!!
                        // As in createCart, the emitted value is the code field of the response
                        // body, not the HTTP status.
                        emit(Success(responseBody.code))
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN,
                    -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        emit(Failure(FailureType.FORBIDDEN))
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        emit(Failure(FailureType.FATAL))
                    }
                }
            } catch (e: IOException) {
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // cancelled: end the flow without emitting
            } catch (e: Exception) {
                val exception = MappingException(e.message)
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    override fun updateCartItem(
        cartItemId: Int,
        itemCount: Int,
        cartStatus: String
    ): Flow<Resource<Unit>> {
        return flow {
            emit(Loading())
            try {
                // Only itemCount and cartStatus go into the request body. cartItemId is passed to
                // the API as a separate argument.
                val request = CartRequestCreator.updateCartItem(itemCount, cartStatus)
                val response = partnerAPIService.putUpdateCartItem(
                    appSettings.businessId.first(),
                    cartItemId,
                    request
                )
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val responseBody = response.body()!!
                        // Emits the body object itself as the Success value, typed as Unit by this
                        // flow.
                        emit(Success(responseBody))
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN,
                    -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        emit(Failure(FailureType.FORBIDDEN))
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        emit(Failure(FailureType.FATAL))
                    }
                }
            } catch (e: IOException) {
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // cancelled: end the flow without emitting
            } catch (e: Exception) {
                val exception = MappingException(e.message)
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    override fun getCartCount(): Flow<Resource<Int>> {
        return flow {
            emit(Loading())
            try {
                // Reads the business id into a local before the call. Waiting and cancellation
                // behave the same as in the other methods.
                val businessId = appSettings.businessId.first()
                val response = partnerAPIService.getCartCount(
                    businessId,
                )
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val responseBody = response.body()!!
                        // The count comes from countData.cartItemCount in the body. A missing
                        // countData would throw and end as FATAL through the generic handler.
                        emit(Success(responseBody.countData.cartItemCount))
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN,
                    -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        emit(Failure(FailureType.FORBIDDEN))
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        emit(Failure(FailureType.FATAL))
                    }
                }
            } catch (e: IOException) {
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // cancelled: end the flow without emitting
            } catch (e: Exception) {
                val exception = MappingException(e.message)
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    override fun getCartForOrderSummary(): Flow<Resource<OrderSummary>> {
        return flow {
            emit(Loading())
            try {
                // Apart from the business id, the flag passed here is a fixed true on every call.
                val response = partnerAPIService.getOrderSummaryItems(
                    appSettings.businessId.first(),
                    true
                )
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val response1 = response.body()!!
                        // The mapper receives resBaseUrl, so the build-type host chosen at
                        // construction affects the mapped order summary.
                        val orderSummaryData = OrderSummaryResponseMapper.map(response1.data, resBaseUrl)
                        // On success the steps run in order: reset the request-placed flag, store
                        // the summary in the DAO, then emit. If the DAO insert throws, the flag is
                        // already false and the flow emits FATAL instead of Success.
                        appSettings.setRequestPlaced(false)
                        cartDao.insertOrderData(orderSummaryData)
                        emit(Success(orderSummaryData))
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN,
                    -> {
                        Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                        emit(Failure(FailureType.FORBIDDEN))
                    }
                    else -> {
                        Timber.w("Error with status code ${response.code()}.")
                        emit(Failure(FailureType.FATAL))
                    }
                }
            } catch (e: IOException) {
                // Same RETRY mapping as the other methods. An IOException thrown after the flag
                // reset still leaves the flag false.
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // cancelled: end the flow without emitting
            } catch (e: Exception) {
                val exception = MappingException(e.message)
                // Mapping errors from OrderSummaryResponseMapper land here, are logged, and emit
                // FATAL without touching the DAO.
                Timber.e(exception)
                emit(Failure(FailureType.FATAL))
            }
        }
    }
}
