/*
 * Turns order-detail emissions into the view model's _orderDetails state and, on success, into
 * display strings for products with shipments.
 */
package com.velvinor.partner.orderRating

import androidx.lifecycle.MutableLiveData
import com.velvinor.partner.domain.OrderDetails
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import kotlinx.coroutines.flow.FlowCollector

class RatingFeedbackViewModelOrderDetailsCollector(
    private val viewModel: RatingFeedbackViewModel,
    private val productNames: MutableLiveData<List<String>>
) : FlowCollector<Resource<OrderDetails?>> {
    override suspend fun emit(value: Resource<OrderDetails?>) {
        // Every state, not only Success, is written before the check below.
        viewModel._orderDetails.value = value

        if (value is Success<OrderDetails?>) {
            // A Success with null data returns here and leaves productNames unchanged.
            val packageProducts = (value.data ?: return)
                .packages
                .filter { it.shippedCount > 0 }

            // Each string is the name, " - ", packageUnit divided by packageQuantity, "x",
            // packageQuantity, and then unit with no space.
            val itemsList = packageProducts.map {
                "${it.productName} " +
                        "- ${it.packageUnit / it.packageQuantity}" +
                        "x${it.packageQuantity}" +
                        it.unit
            }
            productNames.postValue(itemsList)
        }
    }
}
