/*
 * Fetches one state's districts from the partner API and turns the result into a flow that follows
 * the local district table. It first emits Loading. On a 200 the mapped response is written to the
 * DAO before querying it. Every other outcome, including thrown exceptions, also wraps the DAO
 * query, so each table change yields a status. The chosen flow is then forwarded.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.AdminDivisionDistrictResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * stateId goes only to the API call, mapperStateId only to the mapper, and stateEntityId only to
 * the DAO queries.
 */
internal suspend fun FlowCollector<Any?>.getDistrictsNetworkBoundResource(
    repository: AdministrativeDivisionRepositoryImpl,
    stateId: String,
    mapperStateId: String,
    stateEntityId: String,
) {
    emit(Loading<List<String>>(null))
    val districtsFlow: Flow<Any?> = try {
        val districtsResponse = repository.partnerApiService.getDistricts(stateId)
        when (districtsResponse.raw().code) {
            200 -> {
                // A 200 with a null body throws here and ends as FATAL below.
                val response = districtsResponse.body()!!
                val districtundEntities = AdminDivisionDistrictResponseMapper.map(mapperStateId, response)
                // Inserting before the query lets the first rows read back already include this
                // response.
                repository.adminDivisionDao.insertDistricts(districtundEntities)
                DistrictsSuccessFlow(
                    repository.adminDivisionDao.getDistricts(stateEntityId).distinctUntilChanged()
                )
            }
            // Neither this branch nor the else branch writes anything, so they can only report
            // rows cached earlier.
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${districtsResponse.raw().code}.")
                DistrictsForbiddenFlow(repository.adminDivisionDao.getDistricts(stateEntityId))
            }
            else -> {
                Timber.w("Error with status code ${districtsResponse.raw().code}.")
                DistrictsFatalFlow(repository.adminDivisionDao.getDistricts(stateEntityId))
            }
        }
    } catch (e: IOException) {
        val districts = repository.adminDivisionDao.getDistricts(stateEntityId)
        flow {
            // The rows themselves are dropped, and each DAO emission becomes one RETRY failure.
            districts.collect {
                emit(Failure(FailureType.RETRY))
            }
        }
    } catch (e: CancellationException) {
        val districts = repository.adminDivisionDao.getDistricts(stateEntityId)
        flow {
            districts.collect {
                emit(Loading<List<String>>())
            }
        }
    } catch (e: Exception) {
        // Mapping errors, insert errors and the null-body case from above all end here.
        Timber.e(MappingException(e.message))
        val districts = repository.adminDivisionDao.getDistricts(stateEntityId)
        flow {
            districts.collect {
                emit(Failure(FailureType.FATAL))
            }
        }
    }
    // Collection lasts as long as the chosen DAO-backed flow keeps emitting.
    emitAll(districtsFlow)
}
