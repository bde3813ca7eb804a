/*
 * Converts each emitted resource into a recommended products item, or null, and forwards the
 * result to the wrapped collector.
 */
package com.velvinor.partner.home

import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.home.model.HomeRecommendedProductsItem
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendedProductsItemCollector<T>(
    private val collector: FlowCollector<HomeRecommendedProductsItem?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val resource = value as Resource<*>
        val item = when(resource) {
            is Loading -> {
                // Null cached data while loading becomes an empty list, and whether the list is
                // empty is passed as the second argument.
                val cachedData = resource.data as List<Nothing>? ?: emptyList()
                HomeRecommendedProductsItem(cachedData, cachedData.isEmpty())
            }
            is Success -> {
                // An empty success list yields null instead of an empty item.
                if ((resource.data as Collection<*>).isEmpty()) null
                else HomeRecommendedProductsItem(resource.data as List<Nothing>)
            }
            is Failure -> {
                // Only retry failures produce an item, with the third argument true; other
                // failures yield null.
                if (resource.failureType == FailureType.RETRY){
                    HomeRecommendedProductsItem(emptyList(), false, true)
                } else {
                    null
                }
            }
        }
        collector.emit(item)
    }
}
