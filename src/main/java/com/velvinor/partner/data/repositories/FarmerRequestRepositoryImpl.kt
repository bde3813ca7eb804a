/*
 * Fetches farmer requests from the partner API, caches them through the DAO and reports each
 * operation as a flow of Loading, Success or Failure resources. Each method reads the business id
 * from AppSettings, calls the API and maps the HTTP status: 200 gives success, 401 and 403 give
 * FORBIDDEN, and any other code gives FATAL. An IOException becomes RETRY and any other exception
 * is logged and becomes FATAL. After a successful fetch, the unconfirmed list is served from the
 * database rather than from the response. The count is derived from that list stream, and
 * confirming a request removes its cached row.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.PartnerAPIService
import com.velvinor.partner.data.api.model.FarmerRequestResponse
import com.velvinor.partner.data.database.dao.FarmerRequestDao
import com.velvinor.partner.data.repositories.creator.ConfirmFarmerRequestCreator
import com.velvinor.partner.data.repositories.creator.FarmerRequestFilterQueryCreator
import com.velvinor.partner.data.repositories.mapper.FarmerRequestResponseMapper
import com.velvinor.partner.data.repositories.mapper.state_mapping.FarmerRequestStatusMapping
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.FarmerRequest
import com.velvinor.partner.domain.FarmerRequestRepository
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.RequestStatusFilter
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import timber.log.Timber

class FarmerRequestRepositoryImpl(
    private val partnerApiService: PartnerAPIService,
    private val appSettings: AppSettings,
    private val requestDao: FarmerRequestDao
) : FarmerRequestRepository {

    /**
     * Takes only the current value of the businessId flow, so each call suspends until a value is
     * available and does not follow later changes.
     */
    private suspend fun getBusinessId() = appSettings.businessId.first()

    override fun getUnconfirmedRequests(): Flow<Resource<List<FarmerRequest>>> {
        val options = RequestStatusFilter(FarmerRequest.Status.NEW)
        // Database code for the NEW status, used by every DAO query below so that only unconfirmed
        // rows are observed.
        val statusId: Int = FarmerRequestStatusMapping.getDatabaseFromDomain(options.status)
        // After the initial Loading, the flow hands over to a DAO-backed flow chosen by the fetch
        // outcome, so even failures are re-emitted whenever the DAO flow for this status emits.
        return flow {
            emit(Loading(null))
            emitAll(
                try {
                    val response = FarmerRequestFilterQueryCreator.fetch(
                        options,
                        getBusinessId(),
                        partnerApiService
                    )
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            // A null body fails the non-null assertion and lands in the generic
                            // Exception branch, giving FATAL.
                            val data = FarmerRequestResponseMapper.map(response.body()!!)
                            // Inserting before subscribing means the first list emitted already
                            // contains the freshly fetched rows.
                            requestDao.insertRequests(data)
                            // distinctUntilChanged drops an emission when the table yields a list
                            // equal to the previous one.
                            requestDao.getRequests(statusId).distinctUntilChanged().map { Success(it) }
                        }

                        HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                            Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                            requestDao.getRequests(statusId).map { Failure(FailureType.FORBIDDEN) }
                        }

                        else -> {
                            Timber.w("Error with status code ${response.code()}.")
                            requestDao.getRequests(statusId).map { Failure(FailureType.FATAL) }
                        }

                    }
                } catch (io: IOException) {
                    requestDao.getRequests(statusId).map { Failure(FailureType.RETRY) }
                } catch (cancel: CancellationException) {
                    // On cancellation, the DAO flow is mapped to Loading instead of a failure.
                    requestDao.getRequests(statusId).map { Loading() }
                } catch (exc: Exception) {
                    // Only the message of the caught exception is carried into the logged
                    // MappingException.
                    Timber.e(MappingException(exc.message))
                    requestDao.getRequests(statusId).map { Failure(FailureType.FATAL) }
                }
            )
        }
    }

    override fun getUnconfirmedRequestCount(): Flow<Resource<Int>> {
        val statusNewDbId: Int = FarmerRequestStatusMapping.getDatabaseFromDomain(FarmerRequest.Status.NEW)
        // transformLatest cancels handling of the previous value when a new one arrives, so a slow
        // count lookup for Loading is abandoned once Success comes. A Success carrying five
        // requests becomes Success(5).
        return getUnconfirmedRequests().transformLatest { resource ->
            when (resource) {
                is Failure -> emit(Failure(resource.failureType))
                is Loading -> {
                    // While the fetch runs, the count comes from cached rows, so three cached NEW
                    // rows give Loading(3).
                    val requestCount = requestDao.getRequestsCount(statusNewDbId)
                    emit(Loading(requestCount))
                }
                is Success -> emit(Success(resource.data.size))
            }
        }
    }

    /**
     * Emits Loading and then exactly one result, unless cancelled, in which case nothing follows
     * Loading.
     */
    override fun confirmRequest(
        requestId: String,
        confirmedProductIds: List<String>
    ): Flow<Resource<Unit>> = flow {
        emit(Loading())
        try {
            val request = ConfirmFarmerRequestCreator.create(confirmedProductIds)
            val response = partnerApiService.confirmFarmerRequest(
                getBusinessId(),
                requestId,
                request
            )
            emit(
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val id = response.body()!!
                        // Removing the cached row means the DAO list of NEW requests no longer
                        // contains a request the server has just confirmed.
                        requestDao.deleteRequest(requestId)
                        Success(id)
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
            )
        } catch (io: IOException) {
            emit(Failure(FailureType.RETRY))
        } catch (cancel: CancellationException) {
            // Cancelled: nothing more is emitted.
        } catch (exc: Exception) {
            Timber.e(MappingException(exc.message))
            emit(Failure(FailureType.FATAL))
        }
    }

    /**
     * Reads the server copy of one request without touching the database, and reports whether it
     * is linked to a farmer order.
     */
    override fun getRequestByID(id: String): Flow<Resource<Boolean>> = flow {
        emit(Loading())
        try {
            val response = partnerApiService.getFarmerRequestsById(
                appSettings.businessId.first(),
                id
            )
            emit(
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        val result: FarmerRequestResponse = response.body()!!
                        // For example, a response whose farmerOrder is null yields Success(false).
                        val ifRequestRegistered = result.data.farmerOrder != null
                        Success(ifRequestRegistered)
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
            )
        } catch (io: IOException) {
            emit(Failure(FailureType.RETRY))
        } catch (cancel: CancellationException) {
            // Cancelled: nothing more is emitted.
        } catch (exc: Exception) {
            Timber.e(MappingException(exc.message))
            emit(Failure(FailureType.FATAL))
        }
    }

}
