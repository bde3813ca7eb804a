/*
 * Fetches the dashboard configuration for the current app version, stores the validated widgets
 * through the DAO and then streams the stored configuration. After an initial Loading, the HTTP
 * status or the caught exception picks which wrapper the DAO configuration flow is emitted
 * through, so every branch ends up observing the database.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.validator.DashboardValidator
import com.velvinor.partner.data.repositories.mapper.DashboardConfigResponseMapper
import com.velvinor.partner.data.database.entity.DashboardConfigEntity
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

internal fun DashboardRepositoryImpl.getDashboardConfigurationFlow(): Flow<Resource<List<DashboardConfigEntity>>> = flow {
    emit(Loading(null))

    // Only the fetch and the cache update are guarded; the chosen flow is emitted afterwards.
    val configurationFlow = try {
        // first() reads the version code once instead of following later changes.
        val response = partnerApiService.getDashboardConfig(appSettings.getAppVersionCode().first())
        when (response.raw().code) {
            200 -> {

                // On a 200 with no body, the non-null assertion throws, which lands in the generic
                // catch below.
                val widgetsEntities = DashboardValidator.validateWidgets(response.body()!!.widgets)
                    .map {
                        DashboardConfigResponseMapper.map(it, resBaseUrl)
                    }

                // The insert runs before the read, so the returned flow starts from the widgets
                // just stored.
                dashboardDao.insertDashBoardConfig(widgetsEntities)
                dashboardDao.getConfiguration().distinctUntilChanged().map { Success(it) }
            }
            // Both statuses share one wrapper and leave the cache unchanged.
            401, 403 -> {
                val message = "Access unauthorized or forbidden with status code ${response.raw().code}."
                Timber.w(message)
                DashboardConfigurationForbiddenFlow(dashboardDao.getConfiguration())
            }
            else -> {
                val message = "Error with status code ${response.raw().code}."
                Timber.w(message)
                DashboardConfigurationFatalFlow(dashboardDao.getConfiguration())
            }
        }
    } catch (exception: IOException) {
        // Network and I/O failures fall back to the existing cache through the retry wrapper.
        DashboardConfigurationRetryFlow(dashboardDao.getConfiguration())
    } catch (exception: CancellationException) {
        // This catch comes before the generic one, so cancellation is not logged as a mapping
        // error.
        DashboardConfigurationLoadingFlow(dashboardDao.getConfiguration())
    } catch (exception: Exception) {
        val message = exception.message
        val mappingException = MappingException(message)
        Timber.e(mappingException)
        DashboardConfigurationFatalAfterLoadingFlow(dashboardDao.getConfiguration())
    }

    // Emission stays outside the try, so failures while collecting the chosen flow are not caught
    // here.
    emitAll(configurationFlow)
}
