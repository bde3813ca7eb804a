/*
 * Posts one inventory variant's price and stock to the partner API and, when the status code is in
 * validResponseCodes, maps the body, writes it locally through the repository and returns it as
 * Success. The request uses requestVariant, price and inStock, while the local upsert uses the
 * separate upsertVariant, upsertPrice and upsertInStock values. Every other status code and every
 * exception becomes a Failure, and onApiFailure hears about most rejected codes.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.creator.AddInventoryProductVariantRequestCreator
import com.velvinor.partner.data.repositories.mapper.AddInventoryProductVariantResponseMapper
import com.velvinor.partner.data.repositories.MappingException
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import java.io.IOException
import java.util.concurrent.CancellationException
import timber.log.Timber

class AddInventoryVariantPostRequest(
    private val validResponseCodes: List<Int>,
    private val onApiFailure: (Int) -> Unit,
    private val repository: PartnerDukanRepositoryImpl,
    private val langIso: String,
    private val requestVariant: DukaanProductVariant,
    private val price: Double,
    private val inStock: Boolean,
    private val upsertVariant: DukaanProductVariant,
    private val upsertPrice: Double,
    private val upsertInStock: Boolean
) {
    suspend fun execute(): Resource<String> {
        try {
            val variantId = requestVariant.variantId
            val inventoryProductVariantRequest =
                AddInventoryProductVariantRequestCreator.create(
                    variantId,
                    price,
                    inStock
                )
            val inventoryProductVariantResponse =
                repository.partnerAPIService.postAddInventoryProductVariant(
                    langIso,
                    inventoryProductVariantRequest
                )
            val rawCode = inventoryProductVariantResponse.code()
            // validResponseCodes is checked first, so a listed code wins over the branches below;
            // for example, 403 when unlisted calls onApiFailure(403) and yields FORBIDDEN.
            return if (rawCode in validResponseCodes) {
                // A null body throws here and ends in the generic catch below as a logged FATAL.
                val inventoryProductVariantDataResponse = inventoryProductVariantResponse.body()!!
                val inventoryProductVariantData =
                    AddInventoryProductVariantResponseMapper.map(inventoryProductVariantDataResponse)
                // The local write runs before Success is built, so if it throws the caller gets
                // FATAL even though the server accepted the variant.
                repository.upsertInventorVariant(
                    upsertVariant.variantId,
                    upsertVariant.productId,
                    upsertPrice,
                    upsertInStock,
                    inventoryProductVariantData
                )
                Success(inventoryProductVariantData)
            } else if (rawCode == 401 || rawCode == 403) {
                onApiFailure.invoke(rawCode)
                Failure(FailureType.FORBIDDEN)
            } else if (rawCode == 502 || rawCode == 504) {
                // 502 and 504 give FATAL without calling onApiFailure, unlike the final branch.
                Failure(FailureType.FATAL)
            } else {
                onApiFailure.invoke(rawCode)
                Failure(FailureType.FATAL)
            }
        } catch (e: IOException) {
            // Network I/O errors map to RETRY.
            return (Failure(FailureType.RETRY))
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being logged and
            // reported as FATAL by the branch below.
            throw e
        } catch (e: Exception) {
            Timber.e(MappingException(e.message))
            return (Failure(FailureType.FATAL))
        }
    }
}
