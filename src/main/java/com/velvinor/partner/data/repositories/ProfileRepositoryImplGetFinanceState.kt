/*
 * Requests a user's credit states from the partner API, then streams that user's stored finance
 * state from the local database. On HTTP 200 the mapped result replaces the stored rows, or the
 * user's rows are deleted when mapping yields null. Afterwards every DAO emission is wrapped as
 * Success, or as a FORBIDDEN, FATAL or RETRY Failure chosen by status code or exception type. The
 * write completes before the query flow is built, so the first Success reflects the response.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.FinanceStateEntity
import com.velvinor.partner.data.repositories.mapper.CreditStatesResponseMapper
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

internal fun ProfileRepositoryImpl.getFinanceState(
    userId: Int,
    userIdToDelete: Int,
    userIdToMap: Int,
    userIdToState: Int
) = flow<Resource<FinanceStateEntity?>> {
    emit(Loading(null))
    // The cached state is always emitted afterwards; the outcome of the request only decides how it is wrapped.
    val stateFlow: Flow<Resource<FinanceStateEntity?>> = try {
        val response = partnerApiService.getCreditStates(userId)
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                // the mapper switches to Dispatchers.Default itself
                val financeStates = CreditStatesResponseMapper.map(response.body()!!, userIdToMap)
                // A null mapping deletes the stored rows for userIdToDelete instead of keeping an
                // outdated state.
                if (financeStates != null) financeDao.insertFinanceState(financeStates)
                else financeDao.deleteStatesForUser(userIdToDelete)

                // Only the success path drops identical consecutive rows; the failure paths emit
                // the same Failure for every DAO emission and discard the row value.
                financeDao.getState(userIdToState).distinctUntilChanged().map { Success(it) }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                financeDao.getState(userIdToState).map { Failure(FailureType.FORBIDDEN) }
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                financeDao.getState(userIdToState).map { Failure(FailureType.FATAL) }
            }
        }
    } catch (exception: IOException) {
        // Network I/O errors are reported as retryable.
        financeDao.getState(userIdToState).map { Failure(FailureType.RETRY) }
    } catch (exception: CancellationException) {
        financeDao.getState(userIdToState).map { Failure(FailureType.FATAL) }
    } catch (exception: Exception) {
        // Any other exception, such as one thrown by the mapper, is logged wrapped in
        // MappingException.
        Timber.e(MappingException(exception.message))
        financeDao.getState(userIdToState).map { Failure(FailureType.FATAL) }
    }
    // Keeps collecting the DAO query for as long as the collector stays subscribed, so later
    // database changes are emitted too.
    emitAll(stateFlow)
}
