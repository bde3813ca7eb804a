/*
 * Deletes one inventory variant on the server and, only when the server accepts it, removes the
 * local copy through the inventory DAO. The caller chooses which status codes count as success and
 * supplies a callback for reporting other codes. Results are Success, FORBIDDEN, RETRY for I/O
 * errors, or FATAL, while cancellation is rethrown.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.InventoryProductVariantMinimal
import com.velvinor.partner.data.repositories.MappingException

import java.io.IOException
import java.util.concurrent.CancellationException

import timber.log.Timber

internal suspend fun PartnerDukanRepositoryImpl.deleteInventoryVariantRequest(
    validResponseCodes: List<Int>,
    onApiFailure: (Int) -> Unit,
    variant: InventoryProductVariantMinimal,
    langIso: String
): Resource<Unit> {
    try {
        // A missing id throws here and is caught below, giving FATAL with no API call made.
        val retailerProductVariantId = variant.retailerProductVariantId ?: throw IllegalArgumentException("Can not update inventory variant, without retailerProductVariantId.")
        val response = partnerAPIService.deleteInventoryProductVariant(
            langIso,
            retailerProductVariantId
        )
        val code = response.raw().code
        if (code in validResponseCodes) {
            // The local row is removed by variantId, not by the retailer id that was sent to the
            // server.
            inventoryDao.deleteInventoryVariant(variant.variantId)
            return Success(Unit)
        } else {
            return when (code) {
                401, 403 -> {
                    onApiFailure(code)
                    Failure(FailureType.FORBIDDEN)
                }
                // Gateway errors skip onApiFailure, so a 502 returns FATAL unreported while a 500
                // calls onApiFailure(500).
                504, 502 -> {
                    Failure(FailureType.FATAL)
                }
                else -> {
                    onApiFailure(code)
                    Failure(FailureType.FATAL)
                }
            }
        }
    } catch (e: IOException) {
        return Failure(FailureType.RETRY)
    } catch (cancellationException: CancellationException) {
        // Cancellation is propagated to the caller.
        throw cancellationException
    } catch (e: Exception) {
        Timber.e(MappingException(e.message))
        return Failure(FailureType.FATAL)
    }
}
