/*
 * Searches products at the API and emits a loading state, then at most one outcome, without
 * touching the local database. The HTTP status decides the outcome. A 200 maps each response item
 * with the flag true, a 401 or 403 gives FORBIDDEN, and any other status gives FATAL. I/O errors
 * become RETRY, and any other exception, including the one `!!` throws on a null body, is logged
 * and becomes FATAL.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.data.repositories.mapper.ProductSearchResponseMapper
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import timber.log.Timber

// Searches products directly at the API without storing the results.
internal fun CatalogueRepositoryImpl.networkBoundRequestSearchProductsFromAPI(
    searchQuery: String,
    mapQuery: String
) = flow<Resource<List<ProductSearchEntity>>> {
    emit(Loading<List<ProductSearchEntity>>())

    val result: Resource<List<ProductSearchEntity>> = try {
        partnerApiService.searchProducts(getBusinessId(), searchQuery).let { response ->
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    // Mapping runs inside the try, so an exception from the mapper reaches the
                    // generic handler and the result is FATAL.
                    Success(
                        response.body()!!.map { productSearchResponse ->
                            ProductSearchResponseMapper.map(productSearchResponse, true, mapQuery, resBaseUrl)
                        }
                    )
                }
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.w("Access unauthorized or forbidden with status code ${response.code()}.")
                    Failure(FailureType.FORBIDDEN)
                }
                else -> {
                    Timber.w("Error with status code ${response.code()}.")
                    Failure(FailureType.FATAL)
                }
            }
        }
    } catch (t: IOException) {
        Failure(FailureType.RETRY)
    } catch (t: CancellationException) {
        // Returning from the flow builder skips the final emit, so a cancelled search ends after
        // Loading with no result.
        return@flow
    } catch (t: Exception) {
        Timber.e(MappingException(t.message))
        Failure(FailureType.FATAL)
    }
    emit(result)
}
