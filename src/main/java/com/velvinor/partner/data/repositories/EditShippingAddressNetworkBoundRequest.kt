/*
 * Pushes one shipping-address edit to the partner API, emitting Loading and then at most one
 * result to the collector. Three separate updates feed it: addressUpdate supplies the remote
 * address id, requestUpdate builds the request body, and mapUpdate picks and merges the stored
 * row. Only a 200 reply writes the merged entity back through profileDao. Network errors become
 * RETRY, 401 and 403 become FORBIDDEN, and everything else becomes FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.EditProfileAddressRequestCreator
import com.velvinor.partner.data.repositories.mapper.EditProfileAddressUpdateMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.ShippingAddressUpdate
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<Resource<Unit>>.editShippingAddressNetworkBoundRequest(
    impl: ProfileRepositoryImpl,
    addressUpdate: ShippingAddressUpdate,
    requestUpdate: ShippingAddressUpdate,
    mapUpdate: ShippingAddressUpdate
) {
    // The same FATAL type serves both unexpected status codes and unexpected exceptions.
    val failureType = FailureType.FATAL

    emit(Loading())
    try {
        // Builds the request on Dispatchers.Default
        val request = EditProfileAddressRequestCreator.create(requestUpdate)
        val response = impl.partnerApiService.putEditProfileShippingAddress(
            userId = impl.getUserId(),
            addressId = addressUpdate.id,
            request = request
        )
        // This checks the exact raw HTTP code, so a 201 or 204 reply lands in the else branch and
        // emits a FATAL failure.
        val resource = when (response.raw().code) {
            200 -> {
                // A missing body or stored row throws here, and the generic Exception handler
                // turns that into a FATAL failure.
                val responseBody = response.body()!!
                val addressEntityForUpdate = impl.profileDao
                    .getShippingAddressForUpdate(mapUpdate.id)!!

                // Maps the stored entity with the update on Dispatchers.Default
                val shippingAddressForUpdate = EditProfileAddressUpdateMapper.map(
                    addressEntityForUpdate,
                    mapUpdate
                )
                impl.profileDao.updateShippingAddress(shippingAddressForUpdate)
                Success(responseBody)
            }

            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                Failure(FailureType.FORBIDDEN)
            }

            else -> {
                Timber.w("Error with status code ${response.raw().code}.")
                Failure(failureType)
            }
        }
        emit(resource)
    } catch (networkException: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (exception: CancellationException) {
        // Ignore because job is cancelled
    } catch (exception: Exception) {
        Timber.e(MappingException(exception.message))
        emit(Failure(failureType))
    }
}
