/*
 * Fetches every product variant in one category by paging through the repository at 100 items per
 * page. Paging starts at page 1 and stops when the reported next page is null or repeats the
 * current page. Each page's variants are appended in order. The first Failure ends the whole call
 * and returns only its failure type. All work runs on the injected dispatcher, which is
 * Dispatchers.Default unless another is passed.
 */
package com.velvinor.partner.domain.dukaan.usecase

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.dukaan.PartnerDukanRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllDukaanProductVariantsUseCase(
    private val repository: PartnerDukanRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
) {

    suspend operator fun invoke(
        category: DukaanProductCategory,
    ): Resource<List<DukaanProductVariant>> = withContext(dispatcher) {
        // The repository expects a list of categories, so the single category is wrapped in a
        // one-element list.
        val categories = listOf(category)
        var pageNumber: Int? = 1
        val allVariants = mutableListOf<DukaanProductVariant>()
        while (pageNumber != null) {
            when (val response = repository.getDukaanProductVariants(categories, pageNumber, 100)) {
                is Failure -> {
                    return@withContext Failure(response.failureType)
                }

                is Loading -> {
                    // A Loading result breaks this use case's contract, so it throws
                    // IllegalStateException instead of being returned.
                    error("Loading state not expected here.")
                }

                is Success -> {
                    allVariants.addAll(response.data.data)
                    val nextPageNumber = response.data.pageInfo.nextPageNumber
                    // Stop paging when the next page number repeats the current one.
                    pageNumber = nextPageNumber.takeIf { it != pageNumber }
                }
            }
        }
        // An empty first page with no next page gives Success with an empty list.
        Success(allVariants)
    }
}
