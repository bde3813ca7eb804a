/*
 * Creates a shipping address for the current user. After Loading, it builds a request from the
 * first template and the user id, then posts it. On 200, it maps the response with the second
 * template into an entity, stores it through the profile DAO, and emits Success with the new id.
 * 401 and 403 become FORBIDDEN and other statuses FATAL. Exceptions map to RETRY for I/O errors, a
 * silent return for cancellation, and FATAL otherwise.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.AddProfileAddressRequestCreator
import com.velvinor.partner.data.repositories.mapper.AddProfileAddressResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddressTemplate
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Resource<Int>>.addShippingAddressNetworkBound(
    repository: ProfileRepositoryImpl,
    addressTemplate: ShippingAddressTemplate,
    addressTemplate1: ShippingAddressTemplate,
) {
    emit(Loading())
    try {
        val userId = repository.getUserId()
        val request = AddProfileAddressRequestCreator.create(
            userId,
            addressTemplate
        )

        // The path argument is the userId carried on the built request, not the local userId
        // variable.
        val response = repository.partnerApiService.postAddProfileShippingAddress(
            request.userId,
            request,
        )
        val resource = when (response.code()) {
            200 -> {
                val addAddressResponse = response.body()!!
                val entity = AddProfileAddressResponseMapper.map(addAddressResponse, addressTemplate1)
                // The local insert runs before Success is emitted. If it throws anything other
                // than an IOException, the generic catch emits FATAL even though the server
                // answered 200.
                repository.profileDao.insertNewProfileShippingAddress(entity)
                Success(addAddressResponse.id)
            }
            401 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }
        emit(resource)
    } catch (ioE: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
        // This catch sits ahead of the Exception catch so that cancellation is neither logged nor
        // reported as FATAL.
        return
    } catch (e: Exception) {
        MappingException(e.message).also {
            Timber.e(it)
        }
        emit(Failure(FailureType.FATAL))
    }
}
