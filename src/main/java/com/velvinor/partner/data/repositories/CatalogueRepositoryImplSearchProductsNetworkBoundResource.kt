/*
 * Stores a fresh API search locally and then streams the stored results for daoQuery, so callers
 * see stored rows whichever way the request ends. After Loading(null), the response code picks the
 * flow that is emitted. A 200 first inserts the mapped items under insertQuery and then passes the
 * stored flow through the success wrapper. A 401 or 403 uses the forbidden wrapper, and other
 * codes use the fatal one. I/O errors, cancellation and other exceptions pick the retry, loading
 * and fatal flows over the same stored results.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.ProductSearchEntity
import com.velvinor.partner.data.repositories.mapper.ProductSearchResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

// Refreshes the stored search results from the API, then emits the stored results for the query.
internal fun CatalogueRepositoryImpl.networkBoundResourceSearchProducts(
    searchQuery: String,
    insertQuery: String,
    mapQuery: String,
    daoQuery: String
) = flow<Resource<List<ProductSearchEntity>>> {
    emit(Loading(null))

    emitAll(try {
        partnerApiService.searchProducts(getBusinessId(), searchQuery).let { response ->
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> {
                    response.body()!!.map { productSearchResponse ->
                        ProductSearchResponseMapper.map(productSearchResponse, false, mapQuery, resBaseUrl)
                    }
                        .also { productDao.insertProductSearchResult(insertQuery, it) }.run {
                            productDao.getProductSearchResults(daoQuery)
                                .distinctUntilChanged()
                                .toSearchProductsSuccess()
                        }
                }
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    Timber.d("Access unauthorized or forbidden with status code ${response.code()}.")
                    productDao.getProductSearchResults(daoQuery)
                        .toSearchProductsForbidden()
                }
                else -> {
                    Timber.d("Error with status code ${response.code()}.")
                    productDao.getProductSearchResults(daoQuery)
                        .toSearchProductsFatal()
                }
            }
        }
    } catch (t: IOException) {
        SearchProductsRetryFlow(productDao.getProductSearchResults(daoQuery))
    } catch (t: CancellationException) {
        // Unlike the API-only search, cancellation here still emits the stored results, wrapped in
        // the loading flow.
        SearchProductsLoadingFlow(productDao.getProductSearchResults(daoQuery))
    } catch (t: Exception) {
        Timber.e(MappingException(t.message))
        SearchProductsFatalFlow(productDao.getProductSearchResults(daoQuery))
    })
}
