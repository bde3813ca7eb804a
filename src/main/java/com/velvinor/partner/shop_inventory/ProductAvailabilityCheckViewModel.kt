/*
 * Loads one ordered product's variants, then checks each variant against the partner's inventory.
 * It also sends the shop's yes/no availability answer and saves any pending inventory additions
 * and changes. Each result reaches the UI as a Resource through a StateFlow that is exposed as
 * LiveData. loadProductOrder runs at construction and must succeed before loadVariantSelection or
 * confirmAvailability, because both read the lateinit variant list it fills. addedProducts and
 * inventoryUpdates are filled from outside this class. startInventoryUpdate sends both together,
 * and on a retryable failure it trims each to the entries that failed.
 */
package com.velvinor.partner.shop_inventory

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.domain.dukaan.DukaanProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariant
import com.velvinor.partner.domain.dukaan.InventoryProductVariantChange
import com.velvinor.partner.domain.dukaan.usecase.AddInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.ChangeInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetInventoryProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import com.velvinor.partner.domain.dukaan.usecase.SendProductAvailabilityConfirmationUseCase
import com.velvinor.partner.shop_inventory.model.ProductAvailabilityCheckProduct
import com.velvinor.partner.shop_inventory.model.ProductAvailabilityVariant
import com.velvinor.partner.shop_inventory.model.VariantInInventory
import com.velvinor.partner.shop_inventory.model.VariantNotInInventory
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class ProductAvailabilityCheckViewModel(
    private val getProductVariants: GetSingleDukaanProductVariantsUseCase,
    private val addInventoryProductVariantsUseCase: AddInventoryProductVariantsUseCase,
    private val updateInventory: ChangeInventoryProductVariantsUseCase,
    private val getInventory: GetInventoryProductVariantsUseCase,
    private val sendAvailability: SendProductAvailabilityConfirmationUseCase,
    internal val analyticsService: AnalyticsService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * error() throws IllegalStateException here, so the ViewModel cannot be built unless both
     * saved-state keys are present.
     */
    private val productId = savedStateHandle.get<String>("product_id") ?: error("No product id set.")
    private val requestId = savedStateHandle.get<String>("request_id") ?: error("No request id set.")

    /**
     * Pending additions, keyed by variant. This class never adds entries; it only sends them,
     * clears them on success or prunes them to the failed ones.
     */
    internal val addedProducts = mutableMapOf<DukaanProductVariant, Double>()
    /**
     * Pending changes, handled the same way as addedProducts.
     */
    internal val inventoryUpdates = mutableListOf<InventoryProductVariantChange>()

    /**
     * Each job is kept so that a repeated call cancels the previous run before starting a new one.
     */
    private var loadProductOrderJob: Job? = null
    private var loadVariantSelectionJob: Job? = null
    private var updateInventoryJob: Job? = null
    /**
     * Assigned only when loadProductOrder succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var variantsOfProductOrder: List<DukaanProductVariant>
    private lateinit var variantsInInventory: List<InventoryProductVariant>

    private val productOrderStateFlow = MutableStateFlow<Resource<ProductAvailabilityCheckProduct>>(Loading())
    val productOrder = productOrderStateFlow.asLiveData(viewModelScope.coroutineContext)

    private val selectVariantsStateFlow = MutableStateFlow<Resource<List<ProductAvailabilityVariant>>>(Loading())
    val selectVariants = selectVariantsStateFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts as Loading, so observers see Loading until startInventoryUpdate emits.
     */
    private val inventoryStateFlow = MutableStateFlow<Resource<Unit>>(Loading())
    val inventoryState = inventoryStateFlow.asLiveData(viewModelScope.coroutineContext)

    init {
        loadProductOrder()
    }

    /**
     * An empty map returns Success without calling the use case. The use case answers with one
     * Resource per variant, and failures are ranked FORBIDDEN, then FATAL, then RETRY. For
     * example, with A succeeded and B failed with a type other than FORBIDDEN or FATAL, the result
     * is RETRY and only B is kept. If B is FATAL and C is FORBIDDEN, the result is FORBIDDEN and
     * nothing is pruned.
     */
    private suspend fun addProductVariantsToInventory(): Resource<Unit> {
        if (addedProducts.isEmpty())
            return Success(Unit)
        val addResult = addInventoryProductVariantsUseCase(addedProducts)
        return if (addResult.none { it.value is Failure }) {
            addedProducts.clear()
            Success(Unit)
        } else {
            val errorResults: List<Failure> = addResult.values.filterIsInstance<Failure>()
            val failureType: FailureType =
                if (errorResults.any { it.failureType == FailureType.FORBIDDEN }) {
                    FailureType.FORBIDDEN
                } else if (errorResults.none { it.failureType == FailureType.FATAL }) {
                    // Keep only the failed variants so that a retry sends them again
                    val failedResults = addResult.filterValues { it is Failure }
                    // filterKeys makes a new map before clear() runs, so putAll copies from that
                    // snapshot; clearing first would leave nothing to copy.
                    addedProducts.filterKeys { failedResults.containsKey(it) }.let {
                        addedProducts.clear()
                        addedProducts.putAll(it)
                    }
                    FailureType.RETRY
                } else {
                    // On FATAL, as on FORBIDDEN, addedProducts keeps every entry, including ones
                    // that succeeded.
                    FailureType.FATAL
                }
            Failure(failureType)
        }
    }

    /**
     * Follows the same ranking and pruning as addProductVariantsToInventory, applied to the list
     * of changes.
     */
    private suspend fun updateProductVariantsInInventory(): Resource<Unit> {
        if (inventoryUpdates.isEmpty())
            return Success(Unit)
        val changeResult = updateInventory(inventoryUpdates)
        return if (changeResult.none { it.value is Failure }) {
            inventoryUpdates.clear()
            Success(Unit)
        } else {
            val errorResults: List<Failure> = changeResult.values.filterIsInstance<Failure>()
            val failureType: FailureType =
                if (errorResults.any { it.failureType == FailureType.FORBIDDEN }) {
                    FailureType.FORBIDDEN
                } else if (errorResults.none { it.failureType == FailureType.FATAL }) {
                    // Keep only the failed changes so that a retry sends them again
                    inventoryUpdates.clear()
                    // The result is a map keyed by change, so equal changes collapse to one key
                    // and come back as a single entry.
                    inventoryUpdates.addAll(changeResult.filterValues { it is Failure }.keys)
                    FailureType.RETRY
                } else {
                    FailureType.FATAL
                }
            Failure(failureType)
        }
    }

    /**
     * The confirmation is sent first, before any lookups. The product name then comes from the
     * first ordered variant, and this throws if loadProductOrder has not succeeded or returned no
     * variants. The yes and no branches log the same item id and name to both Firebase and
     * MoEngage; only the event name differs.
     */
    internal fun confirmAvailability(isAvailable: Boolean) {
        sendAvailability(requestId, isAvailable)

        variantsOfProductOrder.first().name.let { productName ->
            if (isAvailable) {
                analyticsService.firebaseAnalytics.logEvent(
                    "FOM_Product_Yes",
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, productId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
                    }
                )

                analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                    "FOM_Product_Yes",
                    Properties()
                        .addAttribute("item_id", productId)
                        .addAttribute("item_name", productName)
                )
            } else {
                analyticsService.firebaseAnalytics.logEvent(
                    "FOM_Product_No",
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, productId)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
                    }
                )

                analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                    "FOM_Product_No",
                    Properties()
                        .addAttribute("item_id", productId)
                        .addAttribute("item_name", productName)
                )
            }
        }

    }

    /**
     * A Loading result is treated as a broken contract and throws inside the coroutine.
     */
    fun loadProductOrder() {
        loadProductOrderJob?.cancel()
        loadProductOrderJob = viewModelScope.launch {
            when (val result = getProductVariants(productId)) {
                is Loading -> throw IllegalStateException("Loading not expected here.")
                is Failure -> productOrderStateFlow.emit(result)
                is Success -> {
                    val variants = result.data
                    // Stored before emitting, so that later calls can rely on the list once
                    // observers see Success.
                    variantsOfProductOrder = variants
                    // first() throws NoSuchElementException if the use case succeeds with an empty
                    // list.
                    val firstVariant = variants.first()
                    productOrderStateFlow.emit(
                        Success(
                            ProductAvailabilityCheckProduct(
                                id = productId,
                                name = firstVariant.name,
                                company = firstVariant.companyName,
                                imageUrl = firstVariant.imageThumbnailUrl,
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Requires a successful loadProductOrder first. The order of the ordered variants is kept, and
     * find takes the first inventory entry with a matching variantId. For example, ordered v1 and
     * v2 with only v2 in stock gives VariantNotInInventory(v1) followed by VariantInInventory for
     * v2's inventory entry.
     */
    internal fun loadVariantSelection() {
        loadVariantSelectionJob?.cancel()
        loadVariantSelectionJob = viewModelScope.launch {

            val loadVariants = getInventory()
            when (loadVariants) {
                is Loading -> throw IllegalStateException("Loading not expected here.")
                is Failure -> selectVariantsStateFlow.emit(loadVariants)
                is Success -> {
                    val inventory = loadVariants.data
                    // Inventory entries from every group are flattened, and only those of this
                    // product are kept.
                    variantsInInventory = inventory.values.flatten().filter { it.productId == productId }
                    val variantPresent = variantsOfProductOrder.map { orderedVariant ->
                        variantsInInventory.find { it.variant.variantId == orderedVariant.variantId }
                            ?.let { VariantInInventory(it) }
                            ?: VariantNotInInventory(orderedVariant)
                    }
                    selectVariantsStateFlow.emit(Success(variantPresent))
                }
            }
        }
    }

    /**
     * Cancelling the job cancels both child requests with it.
     */
    fun startInventoryUpdate() {
        updateInventoryJob?.cancel()
        updateInventoryJob = viewModelScope.launch {
            // With nothing pending, Success is emitted straight away, without going through
            // Loading.
            if (inventoryUpdates.isEmpty() && addedProducts.isEmpty()) {
                inventoryStateFlow.emit(Success(Unit))
                return@launch
            }
            inventoryStateFlow.emit(Loading())
            // Both requests run concurrently as children of this launch.
            val addProducts = async { addProductVariantsToInventory() }
            val changeProducts = async { updateProductVariantsInInventory() }
            // The addition result is checked first. If it failed, its failure is emitted and the
            // change result is never awaited, although that request still runs and may still prune
            // inventoryUpdates.
            when (val addResource = addProducts.await()) {
                is Loading -> throw IllegalStateException("Loading not expected here.")
                is Failure -> inventoryStateFlow.emit(addResource)
                is Success -> when (val changeResource = changeProducts.await()) {
                    is Loading -> throw IllegalStateException("Loading not expected here.")
                    is Failure -> inventoryStateFlow.emit(changeResource)
                    is Success -> inventoryStateFlow.emit(Success(Unit))
                }
            }
        }
    }

}
