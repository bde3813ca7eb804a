/*
 * Fetches one inventory page, out-of-stock variants included, and turns the outcome into a
 * Resource. The raw response goes back to the caller through fetchedResponse. Pagination, however,
 * comes from the headers of the response the caller already put in headerResponse. Accepted pages
 * are mapped to entities, saved with pruning and returned as Success. Other outcomes become
 * FORBIDDEN, RETRY or FATAL failures.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.InventoryProductVariantResponseMapper
import com.velvinor.partner.data.repositories.mapper.PaginationHeaderMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PageResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.InventoryProductVariantMinimal
import com.velvinor.partner.domain.Success
import com.velvinor.partner.data.repositories.MappingException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import retrofit2.Response
import timber.log.Timber

internal suspend fun PartnerDukanRepositoryImpl.fetchInventoryPage(
    langIso: String,
    page: Int,
    pageSize: Int,
    validResponseCodes: List<Int>,
    fetchedResponse: Ref.ObjectRef<Response<*>>,
    headerResponse: Ref.ObjectRef<Response<*>>,
): Resource<PageResult<List<InventoryProductVariantMinimal>>> = try {
    val response = partnerAPIService.getInventoryProductVariants(
        lang = langIso,
        withOutOfStockProduct = true,
        page = page,
        perPage = pageSize
    )
    fetchedResponse.element = response
    when {
        // Codes outside validResponseCodes fail: 401 and 403 become FORBIDDEN, 502 and 504 are
        // FATAL without logging, and all other codes are logged and FATAL.
        response.raw().code !in validResponseCodes -> when (response.raw().code) {
            401, 403 -> {
                InventoryApiFailureLogger(response.raw().code)
                Failure(FailureType.FORBIDDEN)
            }

            502, 504 -> Failure(FailureType.FATAL)
            else -> {
                InventoryApiFailureLogger(response.raw().code)
                Failure(FailureType.FATAL)
            }
        }

        else -> {
            // A null body or an empty headerResponse throws here and lands in the generic catch
            // below as a logged FATAL.
            val responseData = response.body()!!
            val headerResponseHeaders = requireNotNull(headerResponse.element?.raw()?.headers) {
                "Header must not be null."
            }
            val pageInfo = PaginationHeaderMapper.map(headerResponseHeaders)
            val currentTimeMillis = System.currentTimeMillis()
            // Every entity on this page gets the same timestamp, taken once before mapping.
            val productVariantEntities = responseData.map { val producVarient =
                InventoryProductVariantResponseMapper.map(it, currentTimeMillis); producVarient
            }
            val pageResult = InventoryPageResult(productVariantEntities, pageInfo)
            // Stores the fetched variants and drops those older than the sync age
            inventoryDao.insertAndPruneInventoryVariants(
                productVariantEntities,
                System.currentTimeMillis() - PartnerDukanRepositoryImpl.INVENTORY_SYNC_AGE
            )
            // Success is returned only after the insert finishes; an exception from the DAO is
            // caught below and becomes FATAL.
            Success(pageResult)
        }
    }
} catch (e: IOException) {
    Failure(FailureType.RETRY)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Timber.e(MappingException(e.message))
    Failure(FailureType.FATAL)
}
