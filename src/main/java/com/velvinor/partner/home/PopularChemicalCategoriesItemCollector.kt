/*
 * Maps Resource states of a popular chemical category list into an optional
 * HomePopularChemicalCategoriesItem that is passed to the wrapped unsafeFlow collector. Non-empty
 * success data fills the item and RETRY failures yield a retry item, while an empty success or any
 * other failure emits null.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.PopularChemical
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomePopularChemicalCategoriesItem
import kotlinx.coroutines.flow.FlowCollector

class PopularChemicalCategoriesItemCollector<T>(
    private val unsafeFlow: FlowCollector<HomePopularChemicalCategoriesItem?>
) : FlowCollector<Resource<List<PopularChemical>>> {
    override suspend fun emit(value: Resource<List<PopularChemical>>) {
        unsafeFlow.emit(
            when (value) {
                is Success -> {
                    if (value.data.isEmpty()) null else HomePopularChemicalCategoriesItem(
                        firstThreePopularChemicalCategoriesItems = value.data
                    )
                }

                is Failure -> {
                    if (value.failureType == FailureType.RETRY)
                        HomePopularChemicalCategoriesItem(
                            isRetry = true
                        )
                    else null
                }

                is Loading -> {
                    // Unlike the product and retailer collectors, loading here depends on null
                    // rather than emptiness. Loading with an empty list gives an item with no
                    // categories and isLoading false, while Loading with null data gives isLoading
                    // true.
                    val categories = value.data
                    HomePopularChemicalCategoriesItem(
                        firstThreePopularChemicalCategoriesItems = categories ?: emptyList(),
                        isLoading = categories == null
                    )
                }
            }
        )
    }
}
