/*
 * Sends a price and stock update for one inventory variant to the API and, on success, writes the
 * same values into the local inventory. The caller supplies the status codes that count as
 * success, a callback for failing codes, and the FailureType for each outcome. The defaults are
 * RETRY, FATAL and FORBIDDEN.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.UpdateInventoryProductVariantRequestCreator
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.InventoryProductVariantMinimal
import com.velvinor.partner.data.repositories.MappingException
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

internal suspend fun PartnerDukanRepositoryImpl.patchInventoryVariantResource(
    validResponseCodes: List<Int>,
    onApiFailure: (Int) -> Unit,
    langIso: String,
    id: String,
    price: Double,
    inStock: Boolean,
    variant: InventoryProductVariantMinimal,
    retryFailureType: FailureType = FailureType.RETRY,
    fatalFailureType: FailureType = FailureType.FATAL,
    forbiddenFailureType: FailureType = FailureType.FORBIDDEN
): Resource<Unit> = try {
    val requestBody = UpdateInventoryProductVariantRequestCreator.create(price, inStock)
    val response = partnerAPIService.patchInventoryProductVariant(langIso, id, requestBody)
    // Branches are checked in order, so a code listed in validResponseCodes counts as success even
    // if it is 401, 403, 502 or 504.
    when (val responseCode = response.raw().code) {
        in validResponseCodes -> {
            // A null body throws here, so the local upsert is skipped and the result is logged as
            // fatal.
            response.body()!!
            // Mirror the patched values in the local inventory
            upsertInventorVariant(variant.variantId, variant.productId, price, inStock, id)
            Success(Unit)
        }

        401, 403 -> {
            onApiFailure(responseCode)
            Failure(forbiddenFailureType)
        }

        // 502 and 504 map to the fatal type without calling onApiFailure. Every other unlisted
        // code does call it.
        502,
        504 -> {
            Failure(fatalFailureType)
        }

        else -> {
            onApiFailure(responseCode)
            Failure(fatalFailureType)
        }
    }
} catch (ioException: IOException) {
    Failure(retryFailureType)
} catch (ioException: CancellationException) {
    // Cancellation propagates to the caller.
    throw ioException
} catch (exception: Exception) {
    // Any other error, such as a failure while building the request, is logged with its message
    // only.
    Timber.e(MappingException(exception.message))
    Failure(fatalFailureType)
}
