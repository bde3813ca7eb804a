/*
 * Provides address and administrative-division lookups as flows of Resource values.
 * getAddressByLocation makes the network call itself and turns the HTTP status or any thrown
 * exception into Loading followed by Success or Failure. The state, district, sub-district and
 * locality lookups each wrap a helper in a flow builder. The list lookups pass this repository to
 * their helper, and its internal API service and DAO are visible to code in the same module.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.GeoLocalityResponse
import com.velvinor.partner.data.database.dao.AdminDivisionDao
import com.velvinor.partner.data.repositories.mapper.GeoLocalityResponseMapper
import com.velvinor.partner.domain.AdministrativeDivisionRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.GeoLocationAddress
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Locality
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class AdministrativeDivisionRepositoryImpl(
    internal val partnerApiService: PartnerAPIService,
    internal val adminDivisionDao: AdminDivisionDao
) : AdministrativeDivisionRepository {

    override fun getAddressByLocation(
        latitude: Float,
        longitude: Float,
        fromPPDukaan: Boolean
    ): Flow<Resource<GeoLocationAddress>> {
        return flow {
            // Loading is emitted before the request is made, so a collector receives it before any
            // result or failure.
            emit(Loading())
            try {
                val result: Response<GeoLocalityResponse> =
                    partnerApiService.getAddressByLocation(latitude, longitude)

                // Only 200 yields Success; 401 or 403 gives FORBIDDEN, and any other code, for
                // example 204, 404 or 500, gives FATAL.
                val geoLocalityAddressResource = when (result.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        // A null body makes the non-null assertion throw a NullPointerException,
                        // which the generic catch below reports as FATAL. A pin code that is not
                        // numeric, such as "12A", becomes null through toIntOrNull instead of
                        // failing.
                        val address = if (fromPPDukaan) {
                            val geoLocality = result.body()!!
                            GeoLocalityResponseMapper.createGeoLocationAddress(
                                geoLocality.pinCode?.toIntOrNull(),
                                geoLocality.state,
                                geoLocality.district,
                                geoLocality.subDistrict,
                                geoLocality.country,
                                geoLocality.address
                            )
                        } else {
                            GeoLocalityResponseMapper.map(result.body()!!)
                        }

                        Success(address)
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED,
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        val message =
                            "Access unauthorized or forbidden with status code ${result.code()}."
                        Timber.w(message)
                        Failure(FailureType.FORBIDDEN)
                    }
                    else -> {
                        val message =
                            "Error with status code ${result.code()}."
                        Timber.w(message)
                        Failure(FailureType.FATAL)
                    }
                }

                emit(geoLocalityAddressResource)
            } catch (e: IOException) {
                // I/O failures such as a dropped connection are reported as RETRY, unlike other
                // errors, which are FATAL.
                emit(Failure(FailureType.RETRY))
            } catch (e: CancellationException) {
                // Cancellation ends the flow without emitting a result.
            } catch (e: Exception) {
                // This is reached only for exceptions that the IOException and
                // CancellationException cases did not catch, so a cancelled collection is never
                // reported as FATAL. The error is wrapped, logged and then emitted as a FATAL
                // failure.
                val mappingException = MappingException(e.message)
                Timber.e(mappingException)
                emit(Failure(FailureType.FATAL))
            }
        }
    }

    // The helpers emit into loosely typed collectors (Any); what they emit is the Resource of the
    // stored names.
    @Suppress("UNCHECKED_CAST")
    override fun getAllStates(): Flow<Resource<List<String>>> =
        flow<Any> { AllStatesNetworkBoundFlow(this@AdministrativeDivisionRepositoryImpl).collectInto(this) }
            as Flow<Resource<List<String>>>

    /**
     * As with getAllStates, the unchecked cast relies on the helper emitting only Resource values
     * of string lists.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDistricts(state: String): Flow<Resource<List<String>>> =
        flow<Any?> { getDistrictsNetworkBoundResource(this@AdministrativeDivisionRepositoryImpl, state, state, state) }
            as Flow<Resource<List<String>>>

    @Suppress("UNCHECKED_CAST")
    override fun getSubDistricts(state: String, district: String): Flow<Resource<List<String>>> =
        flow<Any?> {
            emitSubDistricts(this@AdministrativeDivisionRepositoryImpl, state, district, state, district, state, district)
        } as Flow<Resource<List<String>>>

    /**
     * This flow is typed directly, so it needs no cast, and its helper is given the API service
     * rather than the repository.
     */
    override fun getLocality(divisionId: Int): Flow<Resource<Locality>> =
        flow { emitLocality(partnerApiService, divisionId, divisionId) }
}
