/*
 * Builds a cold flow that asks the server to raise the credit limit for creditUserId and, on a 200
 * reply, marks the local finance record for userId and infoId as pending an increase. Each
 * collection emits Loading, then at most one Success or Failure, with the HTTP status or exception
 * type choosing the failure kind.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.state_mapping.FinanceStateStatusMapping
import com.velvinor.partner.data.repositories.mapper.state_mapping.getDatabaseFromDomain
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.FinanceState
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun ProfileRepositoryImpl.requestIncreasedCreditLimitFlow(
    creditUserId: Int,
    userId: Int,
    infoId: Int
) = flow<Resource<Unit>> {
    emit(Loading())
    try {
        val restResponse = partnerApiService.putRequestCreditIncrease(creditUserId)
        when(restResponse.code()) {
            200 -> {
                // A null body throws here, lands in the generic catch and becomes FATAL.
                val body = restResponse.body()!!

                // The domain status is converted to its stored integer code, which is the form the
                // DAO receives.
                val financeState = FinanceStateStatusMapping.values
                    .getDatabaseFromDomain(FinanceState.Status.PENDING_INCREASE)
                    .toInt()
                // Local state is written before Success is emitted, so a DAO error here yields
                // FATAL even though the server accepted the request.
                financeDao.updateFinanceState(userId, infoId, financeState)
                emit(Success(body))
            }

            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${restResponse.code()}.")
                emit(Failure(FailureType.FORBIDDEN))
            }

            else -> {
                Timber.w("Error with status code ${restResponse.code()}.")
                emit(Failure(FailureType.FATAL))
            }
        }
    } catch (ioEx: IOException) {
        emit(Failure(FailureType.RETRY))
    } catch (cancellationException: CancellationException) {
        // Cancellation ends the flow without emitting a result.
    } catch (ex: Exception) {
        // Cancellation is caught above, so it never reaches this branch and is never reported as
        // FATAL.
        Timber.e(MappingException(ex.message))
        emit(Failure(FailureType.FATAL))
    }
}
