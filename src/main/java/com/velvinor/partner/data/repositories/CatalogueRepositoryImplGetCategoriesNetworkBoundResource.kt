/*
 * Builds a cold flow that first emits Loading, then fetches the current business's categories from
 * the API, stores them under a parent id and re-emits the stored rows for a parent id as Success.
 * Each other outcome still ends in the stored query flow, wrapped in a different helper flow: one
 * for HTTP 401/403, one for other status codes, one for IOException, one for CancellationException
 * and one for any other exception.
 */
package com.velvinor.partner.data.repositories

import com.velvinor.partner.data.repositories.mapper.CategoryResponseMapper
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductCategory
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.businessId
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The three ids are used separately, one to map the response, one as the insert key and one for
 * the query, so callers can pass different values.
 */
internal fun CatalogueRepositoryImpl.getCategoriesNetworkBound(
    parentIdForInsert: Int,
    parentIdForMapping: Int,
    parentIdForQuery: Int
): Flow<Resource<List<ProductCategory>>> {
    return flow {
        emit(Loading(null))
        // The try only chooses which flow to return, and emitAll collects that flow outside it, so
        // exceptions raised while collecting the DAO flow are not handled by the catch below.
        emitAll(
            try {
                // Only the first stored business id is read, so a later change to the setting does
                // not re-run the request within this flow.
                val businessId = appSettings.businessId.first()
                val categoriesResponse = partnerApiService.getCategories(businessId = businessId)
                // Only exactly 200 counts as success; a 201 or 204, for example, goes to the error
                // branch.
                if (categoriesResponse.raw().code == 200) {
                    val categories = CategoryResponseMapper.map(
                        parentIdForMapping,
                        categoriesResponse.body()!!,
                        resBaseUrl
                    )
                    // The rows are written before the query is built, so the first Success
                    // reflects the fresh response, and any later DAO emission produces another
                    // Success.
                    categoryDao.insertCategoryData(
                        parentCategoryId = parentIdForInsert,
                        category = categories
                    )
                    categoryDao.getCategories(parentIdForQuery).distinctUntilChanged().distinctUntilChanged().map {
                        Success(it)
                    }
                } else {
                    if (categoriesResponse.raw().code == 401 || categoriesResponse.raw().code == 403) {
                        Timber.d("Access unauthorized or forbidden with status code ${categoriesResponse.raw().code}.")
                        CatalogueRepositoryImplGetCategoriesForbiddenFlow(categoryDao.getCategories(parentIdForQuery).distinctUntilChanged())
                    } else {
                        Timber.d("Error with status code ${categoriesResponse.raw().code}.")
                        CatalogueRepositoryImplGetCategoriesFatalFlow(categoryDao.getCategories(parentIdForQuery).distinctUntilChanged())
                    }

                }
            } catch (throwable: Exception) {
                when (throwable) {
                    is IOException -> CatalogueRepositoryImplGetCategoriesRetryFlow(categoryDao.getCategories(
                        parentIdForQuery
                    ).distinctUntilChanged())

                    is CancellationException -> CatalogueRepositoryImplGetCategoriesLoadingFlow(categoryDao.getCategories(
                        parentIdForQuery
                    ).distinctUntilChanged())

                    else -> {
                        Timber.e(MappingException(throwable.message))
                        CatalogueRepositoryImplGetCategoriesFatalFlow(categoryDao.getCategories(parentIdForQuery).distinctUntilChanged())
                    }
                }
            }
        )
    }
}
