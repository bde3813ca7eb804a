/*
 * Converts Resource states of a nearby-retailer product list into an optional
 * HomeNearByRetailerProductItem for the wrapped unsafeFlow collector. A success with products
 * shows them and a RETRY failure yields a retry item. An empty success or any other failure emits
 * null, so no item is produced.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.NearByRetailerProduct
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeNearByRetailerProductItem
import kotlinx.coroutines.flow.FlowCollector

class NearByRetailerProductsItemCollector<T>(
    private val unsafeFlow: FlowCollector<HomeNearByRetailerProductItem?>
) : FlowCollector<Resource<List<NearByRetailerProduct>>> {

    override suspend fun emit(value: Resource<List<NearByRetailerProduct>>) {
        unsafeFlow.emit(
            when (value) {
                is Success -> {
                    if (value.data.isEmpty()) null else HomeNearByRetailerProductItem(
                        products = value.data
                    )
                }

                is Failure -> {
                    // Only RETRY failures produce a visible item, and every other failure type
                    // collapses to null.
                    if (value.failureType == FailureType.RETRY)
                        HomeNearByRetailerProductItem(
                            isRetry = true
                        )
                    else null
                }

                is Loading -> {
                    // Empty cached data still counts as loading: for example, Loading with data =
                    // emptyList() gives isLoading true and no products.
                    val products = value.data ?: emptyList()
                    HomeNearByRetailerProductItem(
                        products = products,
                        isLoading = products.isEmpty()
                    )
                }
            }
        )
    }
}
