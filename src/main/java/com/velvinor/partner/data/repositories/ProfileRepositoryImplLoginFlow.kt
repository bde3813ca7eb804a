/*
 * Builds a cold Flow that logs a partner in. It emits Loading, posts a login request built from
 * the phone number, password and otp, and maps the HTTP status to Success, FORBIDDEN or FATAL. On
 * success it checks the user type, stores the token and ids, then sends the privacy policy
 * acceptance. IO errors become RETRY, cancellation emits nothing more, and any other exception is
 * logged and becomes FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.LoginRequestCreator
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

internal fun ProfileRepositoryImpl.loginFlow(
    phoneNumber: String,
    password: String?,
    otp: String?
): Flow<Resource<Unit>> {
    // Nothing runs until the flow is collected, and each collection sends a new login request.
    return flow {
        emit(Loading())
        try {
            val loginRequest = LoginRequestCreator.create(phoneNumber, password, otp)
            val response = partnerApiService.postLogin(loginRequest)

            val resource = when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // The body is forced non-null; a missing body throws, and the generic catch
                    // turns that into FATAL.
                    val loginResponse = response.body()!!
                    // This check runs before anything is stored, so if it throws, no token or ids
                    // are kept and the result is FATAL.
                    checkLoginUserType(loginResponse)
                    storeAuthenticationData(
                        loginResponse.jwtToken,
                        loginResponse.userId,
                        loginResponse.businessId,
                        phoneNumber
                    )
                    sendAcceptPrivacyPolicy(appContext)
                    Success(Unit)
                }
                // Only 401 and 403 map to FORBIDDEN; every other status, including other 2xx codes
                // such as 201, falls to FATAL.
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
            val mappingException = MappingException(e.message)
            Timber.e(mappingException)
            emit(Failure(FailureType.FATAL))
        }
    }
}
