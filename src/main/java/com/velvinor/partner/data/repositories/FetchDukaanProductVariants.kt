/*
 * Returns a product's variants, served from the local inventory DAO while fresh and otherwise
 * fetched from the partner API in the given language, then mapped, stored and read back. HTTP
 * codes not in validResponseCodes become FORBIDDEN or FATAL failures, and onApiFailure is called
 * for all of them except 502 and 504. I/O errors become RETRY, other exceptions are logged and
 * become FATAL, and cancellation is rethrown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.DukaanProductResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.Success
import com.velvinor.partner.data.repositories.MappingException
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun PartnerDukanRepositoryImpl.fetchDukaanProductVariants(
    validResponseCodes: List<Int>,
    onApiFailure: (Int) -> Unit,
    productId: String,
    langIso: String
): Resource<List<DukaanProductVariant>> = try {

    val cached = inventoryDao.getProductVariants(productId)

    // With an empty cached list, minOfOrNull yields null, so the age equals the current epoch time
    // and the cache is served only if PRODUCT_SYNC_AGE is at least that large.
    when {
        // Cached variants are served while the oldest one is not older than PRODUCT_SYNC_AGE.
        cached != null &&
                (System.currentTimeMillis() - (cached.minOfOrNull { it.syncedAt } ?: 0L)) <= PartnerDukanRepositoryImpl.PRODUCT_SYNC_AGE ->
            Success(cached)

        else -> {
            val res = partnerAPIService.getDukaanProduct(langIso, productId, "true")
            val responseCode = res.raw().code

            if (responseCode in validResponseCodes) {
                val nowMs = System.currentTimeMillis()
                val mapped = DukaanProductResponseMapper.map(res.body()!!, langIso, nowMs)
                inventoryDao.insertAndPruneProducts(
                    mapped,
                    System.currentTimeMillis() - PartnerDukanRepositoryImpl.PRODUCT_SYNC_AGE,
                    langIso
                )
                // Reads the rows back from the DAO rather than returning the mapped data; a null
                // here throws and ends in the FATAL catch branch.
                Success(inventoryDao.getProductVariants(productId)!!)
            } else when (responseCode) {
                401, 403 -> {
                    onApiFailure(responseCode)
                    Failure(FailureType.FORBIDDEN)
                }

                502, 504 -> Failure(FailureType.FATAL)
                else -> {
                    onApiFailure(responseCode)
                    Failure(FailureType.FATAL)
                }
            }
        }
    }
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation propagates instead of becoming a Failure.
    throw e
} catch (e: IOException) {
    Failure(FailureType.RETRY)
} catch (e: Exception) {
    Timber.e(MappingException(e.message))
    Failure(FailureType.FATAL)
}
