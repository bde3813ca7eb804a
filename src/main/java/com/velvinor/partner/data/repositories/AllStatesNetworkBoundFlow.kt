package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.AdminDivisionStateResponseMapper
import com.velvinor.partner.domain.Loading
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

/**
 * Network bound flow for [AdministrativeDivisionRepositoryImpl.getAllStates].
 */
class AllStatesNetworkBoundFlow(private val repository: AdministrativeDivisionRepositoryImpl) {

    suspend fun collectInto(collector: FlowCollector<Any>) {
        // Loading goes out before the network call, so collectors get a state while the request is
        // pending.
        collector.emit(Loading(null))

        val responseState: Flow<Any> = try {
            fetchStates()
        } catch (networkException: IOException) {
            RetryFailureFlow(repository.adminDivisionDao.getStates())
        } catch (cancellationException: CancellationException) {
            // Cancellation during the fetch is caught here and becomes a LoadingFlow over the
            // stored states.
            LoadingFlow(repository.adminDivisionDao.getStates())
        } catch (exception: Exception) {
            // Any other failure while fetching, mapping or storing the states
            Timber.e(MappingException(exception.message))
            FatalFailureFlow(repository.adminDivisionDao.getStates())
        }

        collector.emitAll(responseState)
    }

    private suspend fun fetchStates(): Flow<Any> {
        val response = repository.partnerApiService.getStates()

        return when (response.code()) {
            200 -> {
                // A 200 with a null body throws here and ends up in the generic branch as a
                // FatalFailureFlow.
                val stateList = response.body()!!
                val mappedStatesList = AdminDivisionStateResponseMapper.map(stateList)

                // The states are stored before the DAO flow is read, so the success flow reads the
                // updated table.
                repository.adminDivisionDao.insertStates(mappedStatesList)

                // distinctUntilChanged drops repeated equal state lists from the DAO.
                SuccessFlow(repository.adminDivisionDao.getStates().distinctUntilChanged())
            }
            401,
            403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                ForbiddenFailureFlow(repository.adminDivisionDao.getStates())
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                // Every other code, including non-200 success codes, is treated as fatal.
                FatalFailureFlow(repository.adminDivisionDao.getStates())
            }
        }
    }
}
