/*
 * Loads the challans of the order whose id comes from saved state and exposes them as one flat
 * list of row items. Each load cancels the previous collection and collects the repository flow
 * again. Every emission replaces the list with an error row, a loading row, or the challans and
 * their packages.
 */
package com.velvinor.partner.feature_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.Success
import com.velvinor.partner.feature_order.model.ChallanDetailsItem
import com.velvinor.partner.feature_order.model.ChallanErrorItem
import com.velvinor.partner.feature_order.model.ChallanItem
import com.velvinor.partner.feature_order.model.ChallanLoadingItem
import com.velvinor.partner.feature_order.model.ChallanPackageItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ChallansViewModel(
    private val orderRepository: OrderRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private var loadChallansJob: Job? = null

    /**
     * This is read once, when the view model is built, and a missing order_id makes construction
     * throw.
     */
    val orderId = savedStateHandle.get<Int>("order_id") ?: throw IllegalStateException("No order id set.")

    private val _challans = MutableLiveData<List<ChallanItem>>()
    val challans: LiveData<List<ChallanItem>>
        get() = _challans

    init {
        loadChallans()
    }

    fun loadChallans() {
        // Cancelling first stops two collections from writing into challans at once.
        loadChallansJob?.cancel()
        loadChallansJob = viewModelScope.launch {
            orderRepository.getOrderChallans(orderId).collect { resource ->
                _challans.value = when (resource) {
                    is Failure -> listOf(ChallanErrorItem(resource.failureType))
                    is Loading -> listOf(ChallanLoadingItem)
                    is Success -> {
                        // Each challan is followed by its packages. For example, two challans with
                        // 2 and 1 packages give 5 rows: details, package, package, details,
                        // package. No challans gives an empty list.
                        resource.data.fold(mutableListOf<ChallanItem>()) { list, challan ->
                            list.apply {
                                add(ChallanDetailsItem(challan))
                                addAll(challan.packages.map { challanPackage -> ChallanPackageItem(challanPackage) })
                            }
                        }
                    }
                }
            }
        }
    }

}
