/*
 * Builds a cold Flow that removes one shipping address for the current user. It emits Loading,
 * then sends the removal to the API with the user id and address id. On HTTP 200 it deletes the
 * same address from the local profile DAO. As in the login flow, 401 and 403 give FORBIDDEN, other
 * statuses and unexpected exceptions give FATAL, and IO errors give RETRY.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.RemoveProfileAddressRequest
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

internal fun ProfileRepositoryImpl.removeShippingAddressFlow(
    addressId: Int
): Flow<Resource<Unit>> {
    return flow {
        emit(Loading())
        try {
            val removeProfileAddressRequest = RemoveProfileAddressRequest(addressId)
            // The address id is sent twice, as its own argument and inside the request body.
            val response = partnerApiService.putRemoveProfileShippingAddress(
                getUserId(),
                addressId,
                removeProfileAddressRequest
            )
            val resource = when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    val body = response.body()!!
                    // The local row is deleted only after the server answers 200, so a rejected or
                    // failed call leaves the cached address in place; if this delete throws, the
                    // flow emits FATAL although the server already accepted the removal.
                    profileDao.deleteProfileShippingAddress(addressId)
                    Success(body)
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
            emit(resource)
        } catch (e: IOException) {
            // IO is thrown when there is a network connectivity issue
            emit(Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Exception that can be ignored and should also not be forwarded when reactive coroutine gets terminated
        } catch (e: Exception) {
            // Only the message of the caught exception is passed on, not the exception itself.
            val mappingException = MappingException(e.message)
            Timber.e(mappingException)
            emit(Failure(FailureType.FATAL))
        }
    }
}
