/*
 * Holds the partner's inventory, as product variants grouped by category, in a resource state that
 * starts as loading. Each load cancels any earlier one, marks the state loading, calls the
 * inventory use case and publishes its failure or success. The state flow is exposed as LiveData
 * collected in the view model's coroutine context, and a first load runs on creation.
 */
package com.velvinor.partner.shop_inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.usecase.GetInventoryProductVariantsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InventoryViewModel(
    val getInventory: GetInventoryProductVariantsUseCase,
) : ViewModel() {

    private val inventoryStateFlow = MutableStateFlow<Resource<Map<DukaanProductCategory, List<InventoryProductVariant>>>>(
        Loading()
    )
    val inventory: LiveData<Resource<Map<DukaanProductCategory, List<InventoryProductVariant>>>> =
        inventoryStateFlow.asLiveData(viewModelScope.coroutineContext)
    private var getInventoryJob: Job? = null

    init {
        loadInventory()
    }

    fun loadInventory() {
        // Cancelling first stops a slow earlier request from overwriting a newer result.
        getInventoryJob?.cancel()
        getInventoryJob = viewModelScope.launch {
            inventoryStateFlow.emit(Loading())
            when (val result = getInventory()) {
                is Loading -> {
                    // A Loading result throws inside the launched coroutine, so the use case must
                    // finish with a final result.
                    throw IllegalStateException("Loading not expected here.")
                }
                is Failure, is Success -> {
                    inventoryStateFlow.emit(result)
                }
            }
        }
    }
}
