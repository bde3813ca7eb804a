/*
 * Maps each Resource state of a popular-product recommendation list to an optional
 * HomePopularProductsItem and forwards it to the wrapped unsafeFlow collector, so an upstream flow
 * collected through this class yields home-screen items. A null emission means there is nothing to
 * show: either a success with no products or a failure other than RETRY.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.ProductRecommendation
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomePopularProductsItem
import kotlinx.coroutines.flow.FlowCollector

class HomePopularProductsItemCollector<T>(
    private val unsafeFlow: FlowCollector<HomePopularProductsItem?>
) : FlowCollector<Resource<List<ProductRecommendation>>> {
    /**
     * Each incoming value produces exactly one emission, either an item or null, and the when is
     * exhaustive over Success, Failure and Loading.
     */
    override suspend fun emit(value: Resource<List<ProductRecommendation>>) {
        unsafeFlow.emit(
            when (value) {
                is Success -> {
                    if (value.data.isEmpty()) null else HomePopularProductsItem(
                        products = value.data
                    )
                }

                is Failure -> {
                    if (value.failureType == FailureType.RETRY)
                        HomePopularProductsItem(
                            isRetry = true
                        )
                    else null
                }

                is Loading -> {
                    // A loading state with null or empty data is shown as loading, while one that
                    // carries cached products shows them with isLoading false.
                    val products = value.data ?: emptyList()
                    HomePopularProductsItem(
                        products = products,
                        isLoading = products.isEmpty()
                    )
                }
            }
        )
    }

}
