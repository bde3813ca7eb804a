/*
 * Fetches one page of product variants for the given language and categories, turns each product
 * into variant rows, stores them and returns the page or a typed Failure. The raw Retrofit
 * response is written into fetchedResponse before any check, so the caller can inspect it even
 * when a Failure comes back. onApiFailure is called only for rejected codes other than 502 and
 * 504.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.api.model.DukaanProductResponse
import com.velvinor.partner.data.database.entity.DukaanProductVariantEntity
import com.velvinor.partner.data.repositories.mapper.DukaanProductResponseMapper
import com.velvinor.partner.data.repositories.mapper.PaginationHeaderMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.PageResult
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.data.repositories.MappingException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import retrofit2.Response
import timber.log.Timber

/**
 * Categories are sent by their key only. Page and pageSize go to the API unchanged.
 */
internal suspend fun PartnerDukanRepositoryImpl.fetchDukaanProductVariantsPage(
    validResponseCodes: List<Int>,
    onApiFailure: (Int) -> Unit,
    langIso: String,
    categories: List<DukaanProductCategory>,
    page: Int,
    pageSize: Int,
    fetchedResponse: Ref.ObjectRef<Response<List<DukaanProductResponse>>?>
): Resource<PageResult<List<DukaanProductVariant>>> {
    return try {
        val retrofitResponse: Response<List<DukaanProductResponse>> =
            partnerAPIService.getDukaanProductVariants(
                langIso,
                withProductVariants = "true",
                categories = categories.map { category -> category.key },
                page = page,
                perPage = pageSize
            )
        // Stored before the code check, so the caller holds the response on every path past the
        // call, including rejected codes.
        fetchedResponse.element = retrofitResponse
        val responseCode = retrofitResponse.code()
        // Any code not in validResponseCodes ends here with a Failure and nothing is stored.
        if (responseCode !in validResponseCodes) {
            return when (responseCode) {
                // Auth rejections are reported through onApiFailure, then returned as FORBIDDEN
                // rather than FATAL.
                401, 403 -> {
                    onApiFailure(responseCode)
                    Failure(FailureType.FORBIDDEN)
                }
                // Gateway errors are not reported as API failures
                502, 504 -> {
                    Failure(FailureType.FATAL)
                }
                else -> {
                    onApiFailure(responseCode)
                    Failure(FailureType.FATAL)
                }
            }
        }

        // A null body throws here and lands in the generic Exception branch, giving FATAL.
        val products: List<DukaanProductResponse> = retrofitResponse.body()!!

        // These headers are what PaginationHeaderMapper turns into the page's PageInfo.
        val header = fetchedResponse.element?.headers()
            ?: throw IllegalArgumentException("Header must not be null.")
        val paginationInfo = PaginationHeaderMapper.map(header)

        // Taken once before the loop, so every variant row from this page gets the same timestamp.
        val payloadTimeStamp = System.currentTimeMillis()

        val productsForDb = mutableListOf<DukaanProductVariantEntity>()
        // One product can yield several variant rows. They are flattened into one list in API
        // order.
        for (product in products) {
            val variants: List<DukaanProductVariantEntity> =
                DukaanProductResponseMapper.map(product, langIso, payloadTimeStamp)
            productsForDb.addAll(variants)
        }
        val dbData = DukaanProductVariantPage(
            data = productsForDb,
            pageInfo = paginationInfo
        )
        // The cutoff is now minus PRODUCT_SYNC_AGE. For example, at 1,000,000 ms with an age of
        // 600,000 ms it is 400,000 ms. It is passed to the insert along with langIso.
        val dataStaleTimestamp = System.currentTimeMillis() - PartnerDukanRepositoryImpl.PRODUCT_SYNC_AGE
        inventoryDao.insertAndPruneProducts(dbData.data, dataStaleTimestamp, langIso)

        Success(dbData)
    } catch (e: IOException) {
        // Network I/O errors come back as RETRY rather than FATAL.
        Failure(FailureType.RETRY)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a Failure. It must stay ahead
        // of the generic Exception catch.
        throw e
    } catch (e: Exception) {
        // Any other error, including one from the mappers or the insert, is logged as a
        // MappingException and returned as FATAL.
        val exception = MappingException(e.message)
        Timber.e(exception)
        Failure(FailureType.FATAL)
    }
}
