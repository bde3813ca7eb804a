package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.PaymentEntity
import com.velvinor.partner.data.repositories.creator.PaymentRequestFilterQueryCreator
import com.velvinor.partner.data.repositories.mapper.PaymentResponseMapper
import com.velvinor.partner.data.repositories.mapper.state_mapping.PaymentStatusMapping
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.PaymentFilterAndSortOptions
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Gets a network-bound Flow which emits Loading, fetches the payments from the remote API, stores the valid ones
 * in local storage and then emits the payments from local storage.
 * @param param parameters which can be used while data requesting from API.
 * @return flow of the locally stored payments.
 */
internal fun PaymentRepositoryImpl.getPaymentsNetworkBoundFlow(param: PaymentFilterAndSortOptions) =
    flow<Resource<List<PaymentEntity>>> {
        // Emitted before the request so collectors see a loading state while the network call is
        // pending.
        emit(Loading(null))

        // Only building the result flow is guarded; errors raised later while collecting it in
        // emitAll are not caught here.
        val resultFlow: Flow<Resource<List<PaymentEntity>>> = try {
            // Fetch latest payments from remote
            val response = PaymentRequestFilterQueryCreator.fetch(
                param,
                getBusinessId(),
                partnerApiService
            )

            // Only an exact 200 counts as success; other 2xx codes fall to the generic error
            // branch.
            when (response.raw().code) {
                200 -> {
                    // A null body throws here and lands in the generic Exception handler as a
                    // mapping error.
                    response.body()!!
                        .filter {
                            // Skip payments whose status cannot be mapped
                            try {
                                // The mapped value is discarded; the call only tests whether the
                                // status maps, so one bad status drops that payment instead of
                                // failing the batch.
                                PaymentStatusMapping.getDatabaseFromApi(it.paymentStatus)
                                true
                            } catch (e: Exception) {
                                Timber.e(
                                    PaymentHistoryException(
                                        "Invalid payment status for OrderId:${it.orderId} PaymentId:${it.id}"
                                    )
                                )
                                false
                            }
                        }
                        .map { response ->
                            withContext(Dispatchers.Default) {
                                PaymentResponseMapper.map(response)
                            }
                        }.also { response ->
                            // Update database
                            paymentDao.insertPayments(response)
                        }.let {
                            // Query the data from the database and return as Flow
                            val flow = paymentDao.getPayments().distinctUntilChanged()
                            // The insert runs before this query, so the first database emission
                            // already holds the fetched payments.
                            PaymentsSuccessFlow(flow)
                        }
                }
                // Every non-200 path still serves the stored payments, wrapped in a
                // status-specific flow.
                401, 403 -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.raw().code}.")
                    ForbiddenFailureFlow(paymentDao.getPayments())
                }
                else -> {
                    Timber.w("Error with status code ${response.raw().code}.")
                    FatalFailureFlow(paymentDao.getPayments())
                }
            }
        } catch (e: IOException) {
            // networkBoundResource Flow also catches IOException
            RetryFailureFlow(paymentDao.getPayments())
        } catch (e: CancellationException) {
            // networkBoundResource Flow also catches CancellationException
            LoadingFlow(paymentDao.getPayments())
        } catch (e: Exception) {
            // catch other errors like Mapping exceptions
            Timber.e(MappingException(e.message))
            FatalFailureFlow(paymentDao.getPayments())
        }

        emitAll(resultFlow)
    }
