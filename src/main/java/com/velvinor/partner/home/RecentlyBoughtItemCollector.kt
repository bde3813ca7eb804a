/*
 * Converts Resource states of recently bought products into an optional HomeRecentlyBoughtItem for
 * the wrapped unsafeFlow collector, using the same success, retry and null rules as the other home
 * collectors.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.ProductRecentlyBought
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeRecentlyBoughtItem
import kotlinx.coroutines.flow.FlowCollector

class RecentlyBoughtItemCollector<T>(
    private val unsafeFlow: FlowCollector<HomeRecentlyBoughtItem?>
) : FlowCollector<Resource<List<ProductRecentlyBought>>> {

    override suspend fun emit(value: Resource<List<ProductRecentlyBought>>) {
        unsafeFlow.emit(
            when (value) {
                is Success -> {
                    // The whole success list is passed through as lastThreeBoughtProductItems, and
                    // nothing here trims it to three entries.
                    if (value.data.isEmpty()) null else HomeRecentlyBoughtItem(
                        lastThreeBoughtProductItems = value.data
                    )
                }

                is Failure -> {
                    if (value.failureType == FailureType.RETRY)
                        HomeRecentlyBoughtItem(
                            isRetry = true
                        )
                    else null
                }

                is Loading -> {
                    // Only null data marks the section as loading, so an empty non-null list
                    // during loading produces an item with no products and isLoading false.
                    val recentlyBoughtProducts = value.data
                    HomeRecentlyBoughtItem(
                        lastThreeBoughtProductItems = recentlyBoughtProducts ?: emptyList(),
                        isLoading = recentlyBoughtProducts == null
                    )
                }
            }
        )
    }
}
