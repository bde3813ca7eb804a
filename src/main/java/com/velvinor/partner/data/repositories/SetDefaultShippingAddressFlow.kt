/*
 * Marks an address as the default shipping address on the server and copies the change into the
 * local profile database only after a 200 response. Collectors receive Loading, then at most one
 * result. The result is kept in a local variable and emitted after the try block, so on
 * cancellation it stays null and nothing more is emitted.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.DefaultProfileAddressRequest
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun ProfileRepositoryImpl.setDefaultShippingAddressFlow(
    addressId: Int,
    requestAddressId: Int,
    defaultAddressId: Int
): Flow<Resource<Unit>> =
    flow {
        emit(Loading())

        var result: Resource<Unit>? = null
        try {
            val body =
                DefaultProfileAddressRequest(requestAddressId, getUserId())
            // The user id comes from the request body and is reused in the path, so the path and
            // the body always name the same user; addressId appears only in the path.
            val response = partnerApiService.putDefaultProfileShippingAddress(body.userId, addressId, body)

            val resource = when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    response.body()!!
                    // The local default is set to defaultAddressId, not the id sent to the server.
                    // This step is skipped if the body check above throws.
                    profileDao.setDefaultShippingAddress(defaultAddressId)
                    Success(Unit)
                }

                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }

                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Failure(FailureType.FATAL)
                }
            }

            result = resource
        } catch (ex: IOException) {
            result = Failure(FailureType.RETRY)
        } catch (ex: CancellationException) {
            // Cancellation ends the flow without emitting a result.
        } catch (ex: Exception) {
            Timber.e(MappingException(ex.message))
            result = Failure(FailureType.FATAL)
        }
        result?.let { emit(it) }
    }
