/*
 * Builds the shipping-address stream for the profile repository: a loading state first, then
 * values driven by the stored address rows. When a fetch is requested, the addresses are first
 * loaded from the partner API, validated, mapped and saved to the database. The request's outcome
 * decides which extension at the bottom labels each database emission.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.validator.AddressValidator
import com.velvinor.partner.data.database.entity.ProfileAddressEntity
import com.velvinor.partner.data.repositories.mapper.ProfileAddressesMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal fun ProfileRepositoryImpl.allShippingAddressesFlow(
    shouldFetch: Boolean
) = flow<Resource<List<ProfileAddressEntity>>> {
    // Loading goes out before any database or network work, so collectors see a state while the
    // request suspends.
    emit(Loading(null))
    emitAll(shippingAddressesSource(shouldFetch))
}

private suspend fun ProfileRepositoryImpl.shippingAddressesSource(
    shouldFetch: Boolean
): Flow<Resource<List<ProfileAddressEntity>>> {
    // This is the cache-only path, so no request is made, and distinctUntilChanged drops any list
    // equal to the one before it.
    if (!shouldFetch) {
        return profileDao.getShippingAddresses()
            .distinctUntilChanged()
            .cachedAddresses()
    }

    return try {
        val response = partnerApiService.getProfileShippingAddresses(getUserId())
        if (response.code() == HttpURLConnection.HTTP_OK) {
            // A 200 with no body throws here, and the generic catch below logs it and yields
            // FATAL.
            val addresses = response.body()!!
            val mappedAddresses = ProfileAddressesMapper.map(
                AddressValidator.validateAddresses(getUserId(), addresses)
            )
            // The rows are written before the database flow is returned, so its first emission
            // already holds the fetched addresses.
            profileDao.insertShippingAddresses(mappedAddresses)
            profileDao.getShippingAddresses()
                .distinctUntilChanged()
                .cachedAddresses()
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
            || response.code() == HttpURLConnection.HTTP_FORBIDDEN
        ) {
            Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
            // Failure streams still follow the table without distinctUntilChanged, so every later
            // database change emits the same failure again.
            profileDao.getShippingAddresses()
                .unauthorizedAddresses()
        } else {
            Timber.w("Error with status code ${response.code()}.")
            profileDao.getShippingAddresses()
                .errorAddresses()
        }
    } catch (io: IOException) {
        profileDao.getShippingAddresses()
            .ioFallbackAddresses()
    } catch (cancelled: CancellationException) {
        // Cancellation during the request becomes a stream of Loading values tied to database
        // emissions rather than ending the flow.
        profileDao.getShippingAddresses()
            .cancelledFallbackAddresses()
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        profileDao.getShippingAddresses()
            .exceptionFallbackAddresses()
    }
}

// How each outcome labels the stored rows: only the cached and fetched lists are passed on.
private fun Flow<List<ProfileAddressEntity?>>.cachedAddresses(): Flow<Resource<List<ProfileAddressEntity>>> =
    map { Success(it.filterNotNull()) }

private fun Flow<List<ProfileAddressEntity?>>.unauthorizedAddresses(): Flow<Resource<List<ProfileAddressEntity>>> =
    map { Failure(FailureType.FORBIDDEN) }

private fun Flow<List<ProfileAddressEntity?>>.errorAddresses(): Flow<Resource<List<ProfileAddressEntity>>> =
    map { Failure(FailureType.FATAL) }

private fun Flow<List<ProfileAddressEntity?>>.ioFallbackAddresses(): Flow<Resource<List<ProfileAddressEntity>>> =
    map { Failure(FailureType.RETRY) }

private fun Flow<List<ProfileAddressEntity?>>.cancelledFallbackAddresses(): Flow<Resource<List<ProfileAddressEntity>>> =
    map { Loading() }

private fun Flow<List<ProfileAddressEntity?>>.exceptionFallbackAddresses(): Flow<Resource<List<ProfileAddressEntity>>> =
    map { Failure(FailureType.FATAL) }
