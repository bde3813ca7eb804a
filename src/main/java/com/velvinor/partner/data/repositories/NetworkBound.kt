package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * The generic form of the *NetworkBoundResource helpers: Loading, then (when shouldFetch accepts the
 * cached value) the call; a 2xx body is saved and the cache is then served as Success. 401 and 403
 * serve every cache emission as FORBIDDEN, other codes as FATAL, an IOException as RETRY, and any
 * other exception (a null body, a mapping error) is logged as a MappingException and served as FATAL.
 */
internal fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType>,
    fetch: suspend () -> Response<RequestType>,
    saveFetchResult: suspend (RequestType) -> Unit,
    shouldFetch: (ResultType) -> Boolean = { true }
): Flow<Resource<ResultType>> = flow {
    emit(Loading(null))
    if (!shouldFetch(query().first())) {
        emitAll(SuccessFlow(query()))
        return@flow
    }
    val state: Flow<Resource<ResultType>> = try {
        val response = fetch()
        when (response.code()) {
            in 200..299 -> {
                saveFetchResult(response.body()!!)
                SuccessFlow(query())
            }
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                ForbiddenFailureFlow(query())
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                FatalFailureFlow(query())
            }
        }
    } catch (e: IOException) {
        RetryFailureFlow(query())
    } catch (e: CancellationException) {
        // Cancellation ends the flow without emitting a result.
        return@flow
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        FatalFailureFlow(query())
    }
    emitAll(state)
}

/**
 * A network-only resource (nothing is cached): when shouldFetch allows it, setupCall runs with the
 * results of [networkBoundRequest]; otherwise nothing is emitted.
 */
internal fun <T> networkBoundResource(
    shouldFetch: () -> Boolean,
    setupCall: suspend () -> Response<T>
): Flow<Resource<T>> = if (shouldFetch()) networkBoundRequest(setupCall = setupCall) else emptyFlow()

/**
 * A one-shot call: Loading, then Success with the body once saveFetchResult has stored it, or
 * one Failure as in [networkBoundResource].
 */
internal fun <T> networkBoundRequest(
    fetch: suspend () -> Response<T>,
    saveFetchResult: suspend (T) -> Unit = {}
): Flow<Resource<T>> = networkBoundRequest(fetch = fetch, map = { body: T -> body.also { saveFetchResult(it) } })

/**
 * A one-shot call whose body is turned into the result by map.
 */
@JvmName("networkBoundRequestMapped")
internal fun <RequestType, ResultType> networkBoundRequest(
    fetch: suspend () -> Response<RequestType>,
    map: suspend (RequestType) -> ResultType
): Flow<Resource<ResultType>> = flow {
    emit(Loading(null))
    val result: Resource<ResultType> = try {
        val response = fetch()
        when (response.code()) {
            in 200..299 -> Success(map(response.body()!!))
            401, 403 -> {
                Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                Failure(FailureType.FORBIDDEN)
            }
            else -> {
                Timber.w("Error with status code ${response.code()}.")
                Failure(FailureType.FATAL)
            }
        }
    } catch (e: IOException) {
        Failure(FailureType.RETRY)
    } catch (e: CancellationException) {
        return@flow
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        Failure(FailureType.FATAL)
    }
    emit(result)
}

/** The setupCall spelling of [networkBoundRequest]. */
internal fun <T> networkBoundRequest(setupCall: suspend () -> Response<T>): Flow<Resource<T>> =
    networkBoundRequest(fetch = setupCall, map = { body: T -> body })

/** The setupCall/processResponse spelling of the mapped [networkBoundRequest]. */
@JvmName("networkBoundRequestProcessed")
internal fun <RequestType, ResultType> networkBoundRequest(
    setupCall: suspend () -> Response<RequestType>,
    processResponse: (RequestType) -> ResultType
): Flow<Resource<ResultType>> = networkBoundRequest(fetch = setupCall, map = { body: RequestType -> processResponse(body) })
