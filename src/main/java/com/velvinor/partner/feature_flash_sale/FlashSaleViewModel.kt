/*
 * Supplies the flash sale screen with a LiveData list of rows built from repository products, and
 * filters them for text search. Loading starts in init. Each new load or search cancels the job
 * before it, so only the latest one writes to _products. The list then shows a loading row, an
 * empty row, a search-empty row or product rows. The last full product list is kept in memory so
 * searches can filter it without another repository call. listScrollState is plain storage for the
 * screen's scroll position.
 */
package com.velvinor.partner.feature_flash_sale

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.DashboardRepository
import com.velvinor.partner.domain.FlashSaleBannerProduct
import com.velvinor.partner.feature_flash_sale.model.FlashSaleEmptyItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleLoadingItem
import com.velvinor.partner.feature_flash_sale.model.FlashSaleProductItemModel
import com.velvinor.partner.feature_flash_sale.model.FlashSaleSearchEmptyItem

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlashSaleViewModel(
    private val dashboardRepository: DashboardRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var listScrollState: Parcelable? = null
    private val _products = MutableLiveData<List<FlashSaleItem>>(arrayListOf(FlashSaleLoadingItem))
    val products: LiveData<List<FlashSaleItem>> = _products
    private var loadProductJob: Job? = null
    private var searchJob: Job? = null
    /**
     * Holds the full product list from the last product emission, and search filters this copy. It
     * stays empty until a positive count leads to a product emission, and until then every search
     * returns at once without changing the rows.
     */
    private var list: List<FlashSaleBannerProduct> = arrayListOf()

    /**
     * Turns products into row models. An empty input gives the search-empty row, because the load
     * path shows its own empty row before ever calling this with nothing. With a unit of "kg",
     * pricePerUnit is the formatted minimum base-unit price followed by "/kg". A null unit gives
     * the formatted price alone.
     */
    private fun processList(allProducts: List<FlashSaleBannerProduct>) {
        _products.value = when {
            allProducts.isEmpty() -> arrayListOf(FlashSaleSearchEmptyItem)
            else -> allProducts.map { currentProduct ->
                FlashSaleProductItemModel(
                    productId = currentProduct.productId,
                    saleType = currentProduct.saleType,
                    name = currentProduct.name,
                    company = currentProduct.companyName,
                    image = currentProduct.imagePath,
                    product_unit = currentProduct.unit,
                    pricePerUnit = currentProduct.unit?.let { unit ->
                        Currency.formatCurrency(currentProduct.minBaseUnitPriceExclusiveGst, false) + "/$unit"
                    } ?: Currency.formatCurrency(currentProduct.minBaseUnitPriceExclusiveGst, false),
                    dispatchLabel = currentProduct.dispatchLabel,
                    dispatchDays = currentProduct.dispatchFromDay to currentProduct.dispatchToDay,
                )
            }
        }
    }


    fun loadProductFromDB() {
        loadProductJob?.cancel()
        loadProductJob = viewModelScope.launch {
            // Each count emission picks the state. Above zero, it subscribes to the product stream
            // and shows a loading row before each batch is turned into rows. Zero or less shows
            // the empty row.
            dashboardRepository.getFlashSaleProductItemCount().collect {
                if (it > 0) {
                    dashboardRepository.getFlashSaleProductItem().collect { allProducts ->
                        _products.value = arrayListOf(FlashSaleLoadingItem)
                        if (allProducts.isNotEmpty()) processList(allProducts) else _products.value =
                            arrayListOf(FlashSaleEmptyItem)
                        list = allProducts
                    }
                } else {
                    _products.value = arrayListOf(FlashSaleEmptyItem)
                }
            }

        }
    }

    fun onTextSearchInput(searchQuery: String) {
        searchJob?.cancel()
        // The previous search is cancelled, and this one waits 100 ms before filtering. So fast
        // keystrokes filter only once, for the last query. A blank query restores the full list
        // with no wait.
        searchJob = viewModelScope.launch {
            if (list.isEmpty()) return@launch
            if (searchQuery.isBlank()) {
                processList(list)
            } else {
                delay(100)
                // A product matches when its lowercased name or company name contains the query as
                // a substring; the query itself is used as typed.
                val filteredProducts = list.filter {
                    it.name.lowercase(Locale.getDefault()).contains(searchQuery) ||
                            it.companyName.lowercase(Locale.getDefault()).contains(searchQuery)
                }
                processList(filteredProducts)
            }
        }
    }

    init {
        loadProductFromDB()
        _products.value = arrayListOf(FlashSaleLoadingItem)
    }
}
