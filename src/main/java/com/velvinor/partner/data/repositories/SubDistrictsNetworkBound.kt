/*
 * Refreshes sub-districts through one partner API call, then streams the database query for
 * dbState and dbDistrict to the caller. The response code, or the exception thrown, picks which
 * wrapper flow surrounds that query, and every branch reads the same stored rows.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.AdminDivisionSubDistrictResponseMapper
import com.velvinor.partner.domain.Loading
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

// Emits a loading state, refreshes the sub-districts from the API into the database
// and then emits the stored sub-districts, wrapped according to the outcome of the request.
suspend fun FlowCollector<Any?>.emitSubDistricts(
  repository: AdministrativeDivisionRepositoryImpl,
  state: String,
  district: String,
  mapperState: String,
  mapperDistrict: String,
  dbState: String,
  dbDistrict: String
) {
    // Sent before the request, so observers see loading while the API call suspends.
    emit(Loading<List<String>>(null))
    val flow: Flow<Any?> = try {
        val districtResponse =
            repository.partnerApiService.getSubDistricts(state, district)

        when (districtResponse.code()) {
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${districtResponse.code()}.")

                SubDistrictsForbiddenFlow(repository.adminDivisionDao.getSubDistricts(dbState, dbDistrict))
            }
            200 -> {
                // A 200 with a null body makes !! throw, and the generic Exception branch then
                // logs it as a MappingException.
                val subDistricts = AdminDivisionSubDistrictResponseMapper.map(
                    mapperState,
                    mapperDistrict,
                    districtResponse.body()!!
                )
                // Inserted before the query is built, so the stored rows read next include the
                // fresh response.
                repository.adminDivisionDao.insertSubDistricts(subDistricts)

                // distinctUntilChanged keeps the collector from receiving the same stored list
                // twice in a row.
                SubDistrictsSuccessFlow(
                    repository.adminDivisionDao.getSubDistricts(
                        dbState,
                        dbDistrict
                    ).distinctUntilChanged()
                )
            }
            else -> {
                Timber.w("Error with status code ${districtResponse.code()}.")

                SubDistrictsFatalFlow(repository.adminDivisionDao.getSubDistricts(dbState, dbDistrict))
            }
        }
    } catch (io: IOException) {
        IoErrorSubDistrictsFlow(repository.adminDivisionDao.getSubDistricts(dbState, dbDistrict))
    } catch (cancellation: CancellationException) {
        CancellationSubDistrictsFlow(repository.adminDivisionDao.getSubDistricts(dbState, dbDistrict))
    } catch (exception: Exception) {
        Timber.e(MappingException(exception.message))

        ExceptionSubDistrictsFlow(repository.adminDivisionDao.getSubDistricts(dbState, dbDistrict))
    }
    // Collection runs outside the try, so exceptions from the database flow itself escape to the
    // caller.
    emitAll(flow)
}
