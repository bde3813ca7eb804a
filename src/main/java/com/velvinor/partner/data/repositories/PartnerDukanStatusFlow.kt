/*
 * Builds a cold flow that emits Loading, then one final Resource holding the partner dukan's user
 * type, unless it is cancelled first. The business id is read from appSettings and passed to
 * partnerAPIService. On HTTP 200 the shop's claimed flag is written back to appSettings before
 * getUserType maps the status. Other codes and exceptions become a Failure.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.UserType
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun PartnerDukanRepositoryImpl.partnerDukanStatusFlow(): Flow<Resource<UserType>> = flow {
    emit(Loading())

    val result: Resource<UserType> = try {
        // first() reads only the current business id, so later changes to the setting do not
        // re-run the request.
        val businessId = appSettings.businessId.first()
        val response = partnerAPIService.getPartnerDukanStatus(businessId)

            when (response.raw().code) {
                200 -> {
                    // A 200 response with no body throws here, and the generic catch turns that
                    // into FATAL.
                    val body = response.body()!!
                    // This stores true only when shopStatus equals "CLAIMED" exactly, and false
                    // for any other value.
                    appSettings.setIsShopClaimed(
                        body.partnerDukanShopStatus.shopStatus == "CLAIMED"
                    )
                    Success(getUserType(body.partnerDukanShopStatus))
                }

                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    Failure(FailureType.FORBIDDEN)
                }

                else -> {
                    // Every other code, including other 2xx codes such as 201, becomes FATAL.
                    Timber.w("Error with status code ${response.raw().code}.")
                    Failure(FailureType.FATAL)
                }
            }
    } catch (ioException: IOException) {
        // Network I/O errors become RETRY and are not logged.
        Failure(FailureType.RETRY)
    } catch (ioException: CancellationException) {
        // Do nothing. Flow is cancelled.
        return@flow
    } catch (exception: Exception) {
        // Only the exception's message, which may be null, goes into the logged MappingException.
        Timber.e(MappingException(exception.message))
        Failure(FailureType.FATAL)
    }
    emit(result)
}
