package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.validator.DashboardValidator
import com.velvinor.partner.data.repositories.mapper.DashboardConfigResponseMapper
import com.velvinor.partner.domain.Loadable
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.model.DashboardWidgetModel
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

fun DashboardRepositoryImpl.getDashboardConfiguration(): Flow<Loadable<List<DashboardWidgetModel>>> = flow {
    // Emitted before the request, so collectors get a loading state while it runs.
    emit(Loading(null))

    // Only the fetch and the cache update are guarded; the chosen flow is emitted afterwards.
    val configurationFlow = try {
        val response = partnerApiService.getDashboardConfig(appSettings.getAppVersionCode().first())
        when (response.raw().code) {
            200 -> {

                // An empty 200 body makes !! throw, which falls to the generic catch and is logged
                // as a MappingException.
                val widgetsEntities = DashboardValidator.validateWidgets(response.body()!!.widgets)
                    .map {
                        DashboardConfigResponseMapper.map(it, resBaseUrl)
                    }

                // Inserting first means the returned cache flow starts from the freshly validated
                // widgets.
                dashboardDao.insertDashBoardConfig(widgetsEntities)
                successConfigurationFlow(dashboardDao.getConfiguration().distinctUntilChanged())
            }
            401, 403 -> {
                val message = "Access unauthorized or forbidden with status code ${response.raw().code}."
                Timber.w(message)
                unauthorizedConfigurationFlow(dashboardDao.getConfiguration())
            }
            else -> {
                val message = "Error with status code ${response.raw().code}."
                Timber.w(message)
                errorConfigurationFlow(dashboardDao.getConfiguration())
            }
        }
    } catch (exception: IOException) {
        offlineConfigurationFlow(dashboardDao.getConfiguration())
    } catch (exception: CancellationException) {
        cancelledConfigurationFlow(dashboardDao.getConfiguration())
    } catch (exception: Exception) {
        val message = exception.message
        val mappingException = MappingException(message)
        Timber.e(mappingException)
        mappingErrorConfigurationFlow(dashboardDao.getConfiguration())
    }

    emitAll(configurationFlow)
}
