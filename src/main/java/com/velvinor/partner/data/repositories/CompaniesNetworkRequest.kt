/*
 * Fetches one page of a category's product companies, maps them to entities, stores them through
 * inventoryDao and wraps the result in a Resource. Status codes outside validResponseCodes return
 * a Failure early. The caller-supplied refs work both ways: fetchedResponse receives the raw
 * response, while pagination headers are read from headersResponse. IOException yields RETRY, and
 * other exceptions are logged and yield FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.DukaanProductCompanyResponse
import com.velvinor.partner.data.repositories.mapper.DukaanProductCompanyResponseMapper
import com.velvinor.partner.data.repositories.mapper.PaginationHeaderMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PageResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.DukaanProductCompany
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.data.repositories.MappingException
import kotlin.jvm.internal.Ref
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

internal suspend fun PartnerDukanRepositoryImpl.requestCompanies(
    validResponseCodes: List<Int>,
    onApiFailure: (Int) -> Unit,
    langIso: String,
    category: DukaanProductCategory,
    page: Int,
    pageSize: Int,
    fetchedResponse: Ref.ObjectRef<Response<List<DukaanProductCompanyResponse>>?>,
    headersResponse: Ref.ObjectRef<Response<List<DukaanProductCompanyResponse>>?>,
    mappingCategory: DukaanProductCategory
): Resource<PageResult<List<DukaanProductCompany>>> {
    try {
        val response = partnerAPIService.getDukaanProductCompanies(
            langIso,
            category.key,
            page, pageSize
        )

        // Stored before the status check, so the caller sees the response even when a Failure is
        // returned.
        fetchedResponse.element = response

        if (response.raw().code !in validResponseCodes) {
            // For example, 401 calls onApiFailure(401) and yields FORBIDDEN, while 504 yields
            // FATAL without calling it.
            return when (response.raw().code) {
                HttpURLConnection.HTTP_UNAUTHORIZED,
                HttpURLConnection.HTTP_FORBIDDEN -> {
                    onApiFailure(response.raw().code)
                    Failure(FailureType.FORBIDDEN)
                }

                HttpURLConnection.HTTP_BAD_GATEWAY,
                HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                    Failure(FailureType.FATAL)
                }

                else -> {
                    onApiFailure(response.raw().code)
                    Failure(FailureType.FATAL)
                }
            }
        }

        // A null body throws here and ends in the generic catch as FATAL.
        val items = response.body()!!
        // Headers come from headersResponse, not from response; if it holds nothing, the exception
        // thrown here also ends as FATAL.
        val headers = headersResponse.element?.raw()?.headers
            ?: throw java.lang.IllegalArgumentException("Header must not be null.")
        val pageInfo = PaginationHeaderMapper.map(headers)
        // One timestamp is shared by every entity mapped from this page.
        val syncedAt = System.currentTimeMillis()

        // Items that fail to map are logged and skipped.
        val entities = items.mapNotNull {
            try {
                DukaanProductCompanyResponseMapper.map(
                    it,
                    mappingCategory,
                    syncedAt
                )
            } catch (e: IllegalArgumentException) {
                Timber.e(e); null
            }
        }

        val result = CompaniesPageResult(entities, pageInfo)

        // The second argument is a cutoff time, now minus COMPANY_SYNC_AGE, which the DAO uses for
        // pruning.
        inventoryDao.insertAndPruneCompanies(
            entities,
            System.currentTimeMillis() - PartnerDukanRepositoryImpl.COMPANY_SYNC_AGE
        )
        return Success(result)
    } catch (exception: IOException) {
        return Failure(FailureType.RETRY)
    } catch (exception: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming a Failure; this
        // catch must come before the Exception catch.
        throw exception
    } catch (exception: Exception) {
        val error = MappingException(exception.message)
        Timber.e(error)
        return Failure(FailureType.FATAL)
    }
}
