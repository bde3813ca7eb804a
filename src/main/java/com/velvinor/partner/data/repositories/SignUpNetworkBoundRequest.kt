/*
 * Signs a user up as a flow of Resource<Unit>. It emits Loading, builds the request from the first
 * information object, posts it through partnerApiService and maps the HTTP status to one Success
 * or Failure. On 200 the returned token and ids are stored together with the phone number from the
 * second argument. An IOException becomes RETRY; other exceptions are logged and become FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.SignUpRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.SignUpUserInformation
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

fun ProfileRepositoryImpl.signUpNetworkBoundRequest(
    information: SignUpUserInformation,
    phoneInformation: SignUpUserInformation,
) = flow<Resource<Unit>> {
    // FATAL is the fallback both for statuses other than 200, 401 and 403 and for unexpected
    // exceptions.
    val type = FailureType.FATAL
    emit(Loading())
    try {
        // Builds the request on Dispatchers.Default
        val request = SignUpRequestCreator.create(information)
        val response = partnerApiService.postSignUp(request)
        // Only exactly 200 counts as success. A 201 falls to the else branch and yields
        // Failure(FATAL), while 401 or 403 yields FORBIDDEN.
        val result = when (response.raw().code) {
            200 -> {
                // A null body throws here and is caught by the generic handler below, so the flow
                // ends with Failure(FATAL) and nothing is stored.
                response.body()!!.also {
                    storeAuthenticationData(it.jwtToken, it.userId, it.businessId, phoneInformation.phoneNumber)
                }
                Success(Unit)
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.raw().code}.")
                Failure(type)
            }
        }
        emit(result)
    } catch (e: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (e: CancellationException) {
        /* Cancellation ends the flow without emitting anything */
    } catch (e: Exception) {
        val mappingException = MappingException(e.message)
        Timber.e(mappingException)
        emit(Failure(type))
    }
}
