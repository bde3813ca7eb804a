/*
 * Returns the companies for a category and prefers the repository's cache. A non-empty cached list
 * is returned as is, with no paged request. Only an empty cache starts paging through getCompanies
 * from page 1 at 100 per page. Each page's companies are collected until the next page number is
 * null or equals the current one. A Failure at any page ends the loop and is returned, while
 * Loading throws.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductCompany
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDukaanProductCompaniesUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend operator fun invoke(category: DukaanProductCategory): Resource<List<DukaanProductCompany>> =
        withContext(dispatcher) {
            val cachedCompanies = repository.getCachedCompanies(category)
            // An empty cache counts as a miss, so a category that really has no companies is paged
            // through getCompanies again on every call.
            if (cachedCompanies.isNotEmpty()) {
                return@withContext Success(cachedCompanies)
            }

            var pageNumber: Int? = 1
            val allCompanies = mutableListOf<DukaanProductCompany>()
            while (pageNumber != null) {
                when (val response = repository.getCompanies(category, pageNumber, 100)) {
                    is Failure -> {
                        return@withContext Failure(response.failureType)
                    }

                    is Loading -> {
                        error("Loading state not expected here.")
                    }

                    is Success -> {
                        allCompanies.addAll(response.data.data)
                        // For example, on page 3 a next page of 4 continues the loop, while a next
                        // page of 3 or null ends it.
                        val nextPageNumber = response.data.pageInfo.nextPageNumber
                        // Stop paging when the next page number repeats the current one.
                        pageNumber = nextPageNumber.takeIf { it != pageNumber }
                    }
                }
            }
            Success(allCompanies)
        }
}
