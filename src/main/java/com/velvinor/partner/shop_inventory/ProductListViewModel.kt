/*
 * Holds the state behind a screen where the user picks products for a shop inventory. It loads the
 * product variants and companies of a category, hides variants already in the user's inventory,
 * builds a name-sorted product list carrying each product's chosen variants, filters that list by
 * brand, and saves the chosen variants to the inventory. Each piece of state lives in a
 * MutableStateFlow that the screen observes as LiveData. currentUserInventory must be set before
 * loadProducts runs. filterByBrands and the variant selection then work from the cached
 * dukaanProducts and selectedProductsStateFlow.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductCategory
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetAllDukaanProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetDukaanProductCompaniesUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import com.velvinor.partner.shop_inventory.model.ProductListEmptyItem
import com.velvinor.partner.shop_inventory.model.ProductListItem
import com.velvinor.partner.shop_inventory.model.ProductListProductItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProductListViewModel(
    internal val getDukaanProducts: GetAllDukaanProductVariantsUseCase,
    internal val getProductVariantsUseCase: GetSingleDukaanProductVariantsUseCase,
    private val addInventoryProductVariantsUseCase: AddInventoryProductVariantsUseCase,
    internal val getDukaanProductCompanies: GetDukaanProductCompaniesUseCase,
    internal val appSettings: AppSettings,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    internal var category: DukaanProductCategory? = null
    /**
     * Must be non-null when loadProducts is called, because checkNotNull throws
     * IllegalStateException otherwise.
     */
    var currentUserInventory: Map<DukaanProductCategory, List<InventoryProductVariant>>? = null
    /**
     * The current category's variants minus those already in inventory. filterByBrands filters
     * from this cache, so it only reflects the most recent load.
     */
    internal var dukaanProducts: List<DukaanProductVariant> = emptyList()
    /**
     * Keys of the brand map built at load time, where every brand starts unselected.
     */
    internal var originBrands: Set<String> = emptySet()
    /**
     * Stays null until loadTooltipSettings has read the stored setting, and null means it has not
     * been read yet.
     */
    var isFilterBrandsTooltipShown: Boolean? = null

    /**
     * Kept so that a new load cancels the previous one, which stops a slower earlier category from
     * overwriting the newer list.
     */
    internal var loadProductsJob: Job? = null
    internal var loadSingleProductJob: Job? = null

    private val categoriesStateFlow =
        MutableStateFlow(DukaanProductCategory.values().toList())
    val categories = categoriesStateFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts as null before any load, and the brands LiveData drops that null. In the map, a value
     * of true marks a brand chosen for filtering.
     */
    internal val brandsStateFlow = MutableStateFlow<Pair<DukaanProductCategory, Map<String, Boolean>>?>(null)
    val brands: LiveData<Pair<DukaanProductCategory, Map<String, Boolean>>> = brandsStateFlow
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The Int is the number of product items shown, and it is null while a load is in progress.
     */
    private val selectedCategoryStateFlow = MutableStateFlow<Pair<DukaanProductCategory, Int?>?>(null)
    val selectedCategory = selectedCategoryStateFlow
        .filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    internal val productListStateFlow = MutableStateFlow<Resource<List<ProductListItem>>>(Loading())
    val productList = productListStateFlow.asLiveData(viewModelScope.coroutineContext)
    /**
     * Maps each chosen variant to a Double. The public LiveData exposes only the number of chosen
     * variants, not the number of products.
     */
    internal val selectedProductsStateFlow = MutableStateFlow<Map<DukaanProductVariant, Double>>(emptyMap())
    val selectedProducts = selectedProductsStateFlow
        .map { it.size }
        .asLiveData(viewModelScope.coroutineContext)
    internal val selectProductVariantsStateFlow =
        MutableStateFlow<Resource<SelectProductVariantsHolder>>(Loading())
    val selectProductVariants = selectProductVariantsStateFlow.asLiveData(viewModelScope.coroutineContext)

    init {
        loadTooltipSettings()
    }

    /**
     * Groups variants into one item per productId and takes the name, image and company from the
     * first variant. For example, variants A1, A2 and B1 give two items, and A's selectedVariants
     * holds only A's entries, keyed by variantId. The final list is ordered by name.
     */
    internal fun mapProductItems(
        variants: List<DukaanProductVariant>,
        selectedProducts: Map<DukaanProductVariant, Double>
    ): List<ProductListProductItem> {
        return variants
            .groupBy { it.productId }
            .map { (productId, variants) ->
                val details = variants.first()
                ProductListProductItem(
                    productId = productId,
                    name = details.name,
                    localizedName = details.localizedName,
                    imageUrl = details.imageThumbnailUrl,
                    company = details.companyName,
                    subCategory = details.subCategory,
                    variants = variants.sortedBy { it.variantId },
                    selectedVariants = selectedProducts
                        .filter { it.key.productId == productId }
                        .mapKeys { it.key.variantId }
                )
            }
            .sortedBy { it.name }
    }

    /**
     * Emits the brands first, then the list, then the category with its product count.
     * ProductListEmptyItem is not counted, so an empty category reports 0.
     */
    internal suspend fun updateProductList(
        category: DukaanProductCategory,
        brands: Map<String, Boolean>,
        products: List<ProductListItem>
    ) {
        brandsStateFlow.emit(category to brands)
        productListStateFlow.emit(Success(products))
        selectedCategoryStateFlow.emit(
            category to products.filterIsInstance<ProductListProductItem>().size
        )
    }

    /**
     * Only the matching item is replaced through copy with its new selection, and every other item
     * is passed through unchanged.
     */
    internal suspend fun updateVariantInList(
        productId: String,
        selectedProducts: HashMap<DukaanProductVariant, Double>,
        products: List<ProductListProductItem>
    ) {
        val selectedVariants = selectedProducts
            .filter { it.key.productId == productId }
            .mapKeys { it.key.variantId }
        productListStateFlow.emit(
            Success(
                products.map {
                    if (it.productId == productId) it.copy(selectedVariants = selectedVariants) else it
                }
            )
        )
    }

    internal fun hasSelectableBrands(): Boolean {
        // Returns false before the first load, when the value is null, and also when the category
        // has no brands.
        return !brandsStateFlow.value?.second.isNullOrEmpty()
    }

    internal fun hasSelectedProducts(): Boolean {
        return selectedProductsStateFlow.value.isNotEmpty()
    }

    /**
     * Each call creates its own state flow starting at Loading, so every save gets a separate
     * LiveData to observe.
     */
    internal fun addSelectedProductsToInventory(): LiveData<Resource<Unit>> {
        val saveState = MutableStateFlow<Resource<Unit>>(Loading())
        viewModelScope.launch {
            val selectedProducts = selectedProductsStateFlow.value
            // Counts distinct products rather than variants: two variants of one product plus one
            // variant of another give 2.
            val productCount = selectedProducts.map { it.key.productId }.distinct().size
            analyticsService.firebaseAnalytics.logEvent(
                "PD_Add_Products",
                Bundle().apply {
                    putInt("count", productCount)
                }
            )
            analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                "PD_Add_Products",
                Properties().apply {
                    addAttribute("count", productCount)
                }
            )
            // The result map is keyed by the same variants as the selection, which is what lets
            // the failed keys filter the selection below.
            val results = addInventoryProductVariantsUseCase(selectedProducts)
            val failures = results.filter { it.value is Failure }
            if (failures.isEmpty()) {
                saveState.emit(Success(Unit))
            } else {
                val failureCodes = results.values.filterIsInstance<Failure>()
                // A FORBIDDEN failure takes precedence. If no failure is FATAL, the outcome is
                // RETRY and the selection is cut down to the failed variants. Otherwise it is
                // FATAL and the selection is left unchanged.
                val failureType = when {
                    failureCodes.any { it.failureType == FailureType.FORBIDDEN } ->
                        FailureType.FORBIDDEN

                    failureCodes.none { it.failureType == FailureType.FATAL } -> {
                        // Keep only the selections that failed so they can be retried.
                        selectedProductsStateFlow.emit(
                            selectedProducts.filterKeys { failures.keys.contains(it) }
                        )
                        FailureType.RETRY
                    }

                    else -> FailureType.FATAL
                }
                saveState.emit(Failure(failureType))
            }
        }
        return saveState.asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Runs synchronously on the caller, unlike clearBrandsFilter and addSelectedVariants, which
     * launch in viewModelScope.
     */
    internal fun changeCategory(category: DukaanProductCategory) = ChangeCategory(this, category)()

    internal fun clearBrandsFilter(category: DukaanProductCategory) {
        viewModelScope.launch { ClearBrandsFilter(this@ProductListViewModel, category)() }
    }

    internal fun addSelectedVariants(variants: List<Pair<DukaanProductVariant, Double>>, productId: String) {
        viewModelScope.launch { AddSelectedVariants(this@ProductListViewModel, variants, productId)() }
    }

    internal fun bindInventoryAndCategory(
        inventory: Map<DukaanProductCategory, List<InventoryProductVariant>>,
        category: DukaanProductCategory
    ) = BindInventoryAndCategory(this, inventory, category)()

    internal fun clearSelectedProducts() {
        viewModelScope.launch {
            selectedProductsStateFlow.emit(emptyMap())
        }
    }

    private fun loadTooltipSettings() {
        viewModelScope.launch {
            // Skips the settings read when a value is already present.
            if (isFilterBrandsTooltipShown == null) {
                isFilterBrandsTooltipShown =
                    appSettings.isInventoryFilterBrandsTooltipShown().first()
            }
        }
    }

    fun loadProducts(category: DukaanProductCategory) {
        this.category = category
        // Checked before launching, so a missing inventory fails at the call site rather than
        // inside the coroutine.
        val userInventory = checkNotNull(currentUserInventory) {
            "No user inventory set."
        }
        loadProductsJob?.cancel()
        loadProductsJob = viewModelScope.launch {
            // Clearing these first means a filterByBrands call made during the load works on an
            // empty list, not on the previous category's products.
            this@ProductListViewModel.dukaanProducts = emptyList()
            originBrands = emptySet()
            selectedCategoryStateFlow.emit(category to null)
            productListStateFlow.emit(Loading())

            // Both requests run at once. If the products request fails, its Failure is emitted and
            // the companies result is never used.
            val dukaanProductsAsync = async { getDukaanProducts(category) }
            val companiesAsync = async { getDukaanProductCompanies(category) }

            // A Loading result throws IllegalStateException, because only a final result is
            // handled here.
            val variants = when (val res = dukaanProductsAsync.await()) {
                is Loading -> error("Loading not expected here.")
                is Failure -> {
                    productListStateFlow.emit(res); return@launch
                }

                is Success -> res.data
            }
            val companies = when (val res = companiesAsync.await()) {
                is Loading -> error("Loading not expected here.")
                is Failure -> {
                    productListStateFlow.emit(res); return@launch
                }

                is Success -> res.data
            }

            // Variants already in the inventory for this category are hidden. For example, if the
            // inventory holds variantId 7, variant 7 is dropped. When the category has no
            // inventory entry, nothing is omitted.
            val idsToOmit =
                userInventory[this@ProductListViewModel.category]?.map { it.variant.variantId }
                    ?: emptyList()

            this@ProductListViewModel.dukaanProducts =
                variants.filter { !idsToOmit.contains(it.variantId) }

            if (dukaanProducts.isNotEmpty()) {
                // Keeps only companies that own at least one remaining variant, sorts their names
                // alphabetically and marks each as unselected. Companies with no variant left are
                // never offered as brands.
                val brands = dukaanProducts
                    .map { it.companyName }
                    .let { names ->
                        companies
                            .map { it.name }
                            .filter { names.contains(it) }
                            .sorted()
                    }
                    .associateWith { false }
                originBrands = brands.keys
                val products = mapProductItems(
                    variants = dukaanProducts,
                    selectedProducts = selectedProductsStateFlow.value
                )
                updateProductList(
                    category = category,
                    brands = brands,
                    products = products
                )
            } else {
                // An empty category shows a single placeholder item and an empty brand map, so
                // hasSelectableBrands returns false.
                updateProductList(category, emptyMap(), listOf(ProductListEmptyItem))
            }
        }
    }

    internal fun filterByBrands(brands: Map<String, Boolean>) {
        // Requires a prior loadProducts call, since that is what sets category.
        val category = checkNotNull(category) {
            "No category set."
        }
        viewModelScope.launch {
            // Does nothing when the map equals the current one. If no brand is true, all products
            // are shown. For example, {A:true, B:false} keeps only company A's variants.
            if (brandsStateFlow.value?.second != brands) {
                brands
                    .filter { it.value }
                    .let { selectedBrands ->
                        if (selectedBrands.isEmpty()) dukaanProducts
                        else dukaanProducts.filter { selectedBrands.keys.contains(it.companyName) }
                    }
                    .let { variants ->
                        mapProductItems(
                            variants = variants,
                            selectedProducts = selectedProductsStateFlow.value
                        )
                    }
                    .let { products ->
                        updateProductList(category, brands, products)
                    }
            }
        }
    }

    internal fun loadSingleProductVariantSelection(productId: String) {
        loadSingleProductJob?.cancel()
        loadSingleProductJob = viewModelScope.launch {
            selectProductVariantsStateFlow.emit(Loading())
            // The collect keeps running until the next call cancels the job or viewModelScope
            // ends. It reapplies the product on every Success emission and does nothing while the
            // product is absent from the list.
            productListStateFlow.collect { productList ->
                if (productList is Success) {
                    val productItems = productList.data.filterIsInstance<ProductListProductItem>()
                    val productItem = productItems.firstOrNull { it.productId == productId }
                    if (productItem != null) {
                        setProductForVariantSelection(productItem)
                    }
                }
            }
        }
    }
}
