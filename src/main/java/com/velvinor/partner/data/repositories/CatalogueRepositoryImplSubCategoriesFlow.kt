/*
 * Emits Loading, fetches the subcategories of subcategoryParentId from the API and, on 200, maps
 * them and stores them in the category table. Every outcome, including HTTP errors, network errors
 * and cancellation, then streams the stored rows for categoriesParentId. The status is carried by
 * the wrapper flow chosen around those rows. Cached categories therefore still reach the collector
 * when the refresh fails. Separate parent ids are used for the request, the mapping, the insert
 * and the query, and the caller must keep them consistent for the inserted rows to appear in the
 * query.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.database.entity.CategoryEntity
import com.velvinor.partner.data.repositories.mapper.CategoryResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.businessId

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import timber.log.Timber

internal fun CatalogueRepositoryImpl.subCategoriesFlow(
    subcategoryParentId: Int,
    insertParentId: Int,
    mapParentId: Int,
    categoriesParentId: Int
): Flow<Resource<List<CategoryEntity>>> {
    return flow {
        emit(Loading(null))
        // The try is an expression: each branch yields the flow that is forwarded at the end, and
        // the wrapper type marks the outcome.
        val resultFlow = try {
            val businessId = appSettings.businessId.first()
            val apiResponse = partnerApiService.getSubcategories(businessId, subcategoryParentId)
            when (apiResponse.code()) {
                200 -> {
                    val responseBody = apiResponse.body()!!
                    val newItems = CategoryResponseMapper.map(mapParentId, responseBody, resBaseUrl)
                    // The fetched items are written before the database flow is created and
                    // collected.
                    categoryDao.insertCategoryData(insertParentId, newItems)
                    val dbItemsFlow = categoryDao.getCategories(categoriesParentId).distinctUntilChanged()
                    SuccessCategoriesFlow(dbItemsFlow.distinctUntilChanged())
                }
                401, 403 -> {
                    Timber.d("Access unauthorized or forbidden with status code " + apiResponse.code() + ".")
                    val dbItemsFlow = categoryDao.getCategories(categoriesParentId).distinctUntilChanged()
                    CatalogueRepositoryImplGetCategoriesForbiddenFlow(dbItemsFlow)
                }
                else -> {
                    Timber.d("Error with status code " + apiResponse.code() + ".")
                    val dbItemsFlow = categoryDao.getCategories(categoriesParentId).distinctUntilChanged()
                    CatalogueRepositoryImplGetCategoriesFatalFlow(dbItemsFlow)
                }
            }
        } catch (e: IOException) {
            // A network failure still streams the cached rows, wrapped as retryable.
            val dbItemsFlow = categoryDao.getCategories(categoriesParentId).distinctUntilChanged()
            CatalogueRepositoryImplGetCategoriesRetryFlow(dbItemsFlow)
        } catch (e: CancellationException) {
            // Cancellation here does not end the flow; the cached rows are streamed wrapped as
            // loading.
            val dbItemsFlow = categoryDao.getCategories(categoriesParentId).distinctUntilChanged()
            LoadingCategoriesFlow(dbItemsFlow)
        } catch (e: Exception) {
            Timber.e(MappingException(e.message))
            val dbItemsFlow = categoryDao.getCategories(categoriesParentId).distinctUntilChanged()
            CatalogueRepositoryImplGetCategoriesFatalFlow(dbItemsFlow)
        }
        // Forwards every emission of the chosen database-backed flow, so later table changes keep
        // reaching the collector until it stops collecting.
        emitAll(resultFlow)
    }
}
