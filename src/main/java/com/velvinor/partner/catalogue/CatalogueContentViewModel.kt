/*
 * Builds the catalogue screen's list content for either a category or a text search, chosen by the
 * argument read from saved state, and publishes it through three state flows: a discount banner, a
 * contact row and the main product list. Construction starts loadContent, which emits contact
 * details from app settings, logs an analytics event to Firebase and MoEngage, then collects
 * repository flows and maps each Loading, Failure or Success result into list items. Calling
 * loadContent again cancels the previous collection job before launching a new one. getMailBody
 * separately reads four user settings and publishes one text line through mailBody.
 */
package com.velvinor.partner.catalogue

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.logEvent
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.catalogue.model.CatalogueContactItem
import com.velvinor.partner.catalogue.model.CatalogueBannerItem
import com.velvinor.partner.catalogue.model.CatalogueCategorySearchHeaderItem
import com.velvinor.partner.catalogue.model.CatalogueErrorItem
import com.velvinor.partner.catalogue.model.CatalogueItem
import com.velvinor.partner.catalogue.model.CatalogueLoadingItem
import com.velvinor.partner.catalogue.model.CatalogueProductCategoryItemModel
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue.model.CatalogueSearchEmptyItem
import com.velvinor.partner.catalogue.model.CatalogueTextSearchQueryHeaderItem
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.CategoryDiscountItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * A CatalogueArgument must be stored under "catalogue_argument" in the saved state, or
 * construction throws before any loading begins.
 */
class CatalogueContentViewModel(
    private val catalogueRepository: CatalogueRepository,
    savedStateHandle: SavedStateHandle,
    private val appSettings: AppSettings,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Declared above the init block, so it is already set when init calls loadContent.
     */
    private val catalogueArgument: CatalogueArgument =
        savedStateHandle.get<CatalogueArgument>("catalogue_argument")
            ?: throw IllegalStateException("No arguments set.")

    /**
     * Kept so that loadContent can cancel the earlier collection before it starts a new one.
     */
    private var loadContentJob: Job? = null
    /**
     * Holds a single CatalogueBannerItem while loading or after a success, with an empty discount
     * list when there is nothing to show, and an empty list after a failure.
     */
    val discountBannerStateFlow = MutableStateFlow<List<CatalogueItem>>(emptyList())
    /**
     * Filled with exactly one contact item once the first contact details are read.
     */
    val contactItemStateFlow = MutableStateFlow<List<CatalogueItem>>(emptyList())
    /**
     * Starts with the loading placeholders, so the list shows placeholders before the first
     * repository result arrives.
     */
    val productsStateFlow = MutableStateFlow<List<CatalogueItem>>(createLoadingList())
    var listScrollState: Parcelable? = null
    var source: String? = null

    /**
     * Only getMailBody writes this, and observers see it through the read-only mailBody.
     */
    private val _mailBody: MutableLiveData<String> = MutableLiveData()
    val mailBody: LiveData<String> = _mailBody

    /**
     * Three identical placeholder rows that stand in for content while a result is Loading.
     */
    private fun createLoadingList() = listOf(
        CatalogueLoadingItem,
        CatalogueLoadingItem,
        CatalogueLoadingItem
    )

    /**
     * With a unit of "kg", the result is the formatted price followed by "/kg". A null unit yields
     * only the formatted price.
     */
    private fun createPricePerUnit(minBaseUnitPrice: Float, unit: String?) = unit?.let {
        Currency.formatCurrency(minBaseUnitPrice, false) + '/' + unit
    } ?: Currency.formatCurrency(minBaseUnitPrice, false)

    /**
     * Replaces the whole product list with one error row, which carries the failure type for the
     * view to render.
     */
    private fun mapFailureType(failureType: FailureType) = listOf(CatalogueErrorItem(failureType))

    /**
     * Runs after the property initializers above, so the argument and all flows exist before
     * loading starts.
     */
    init {
        loadContent()
    }

    fun loadContent() {
        // Without this cancel, a retry would leave two collections emitting into the same flows in
        // an interleaved order.
        loadContentJob?.cancel()
        loadContentJob = viewModelScope.launch {
            // first() takes only the current contact value, so later settings changes show up only
            // when loadContent runs again. A null result gives an item with both fields null.
            val contactData = appSettings.getContactDetails().first()
            contactItemStateFlow.emit(
                listOf(
                    CatalogueContactItem(
                        phoneNumber = contactData?.phoneNumber,
                        email = contactData?.email
                    )
                )
            )
            // Category and TextSearchQuery are the only cases handled here. Any other argument
            // type gets the contact row, and the product list stays on whatever it last held.
            when (catalogueArgument) {
                is Category -> {
                    val category: Category = catalogueArgument
                    // The numeric id is sent as a string in both analytics payloads.
                    val itemListId = category.id.toString()
                    val itemListName = category.name
                    // This is logged on every loadContent call, so a retry records the list view
                    // again.
                    analyticsService.firebaseAnalytics.logEvent("view_item_list") {
                        param("item_list_id", itemListId)
                        param("item_list_name", itemListName)
                    }
                    analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                        "view_category",
                        Properties().apply {
                            addAttribute("item_list_id", itemListId)
                            addAttribute("item_list_name", itemListName)
                        }
                    )

                    val subCategoryFlow = catalogueRepository.getSubCategories(categoryId = category.id)
                    val productFlow = catalogueRepository.getProductsOfCategory(category.id)
                    // combine emits only after both flows have produced a value. After that it
                    // emits on each update of either flow, pairing it with the other's latest
                    // value. collectLatest cancels a pair that is still being handled when a newer
                    // pair arrives.
                    subCategoryFlow.combine(productFlow) { subCategories, products ->
                        subCategories to products
                    }.collectLatest { result ->
                        val (subCategoriesResult, productsResult) = result

                        // Loading is checked before failure, so if one flow is loading and the
                        // other has failed, the placeholders show rather than the error.
                        if (subCategoriesResult is Loading || productsResult is Loading) {
                            // Empty banner while the list is loading
                            discountBannerStateFlow.emit(listOf(CatalogueBannerItem(emptyList())))
                            productsStateFlow.emit(createLoadingList())
                            return@collectLatest
                        }

                        // The sub-category failure is checked first, so when both requests fail,
                        // the sub-category's failure type is the one shown.
                        if (subCategoriesResult is Failure) {
                            discountBannerStateFlow.emit(emptyList())
                            productsStateFlow.emit(
                                listOf(
                                    CatalogueErrorItem(
                                        subCategoriesResult.failureType
                                    )
                                )
                            )
                            return@collectLatest
                        }
                        if (productsResult is Failure) {
                            discountBannerStateFlow.emit(emptyList())
                            productsStateFlow.emit(
                                listOf(
                                    CatalogueErrorItem(
                                        productsResult.failureType
                                    )
                                )
                            )
                            return@collectLatest
                        }

                        // Both results are Success at this point. The safe casts fall back to
                        // empty lists for any other result type, which gives an empty banner and
                        // no rows.
                        val subCategoryList = (subCategoriesResult as? Success)?.data ?: emptyList()
                        val productList = (productsResult as? Success)?.data ?: emptyList()
                        // Show banner only if discount > 0
                        val banner =
                            subCategoryList.find { it.categoryDiscount > 0f }?.let { result ->
                                return@let CatalogueBannerItem(
                                    arrayListOf(
                                        CategoryDiscountItem(
                                            discountPercent = result.categoryDiscount,
                                            categoryName = result.rootCategoryName
                                        )
                                    )
                                )
                            } ?: productList.find { it.categoryDiscount > 0f }?.let { result ->
                                return@let CatalogueBannerItem(
                                    arrayListOf(
                                        CategoryDiscountItem(
                                            discountPercent = result.categoryDiscount,
                                            categoryName = result.categoryName
                                        )
                                    )
                                )
                            } ?: CatalogueBannerItem(emptyList())

                        // The banner uses the first sub-category whose discount is above zero,
                        // labelled with its root category name. Products are checked only when no
                        // sub-category qualifies. For example, sub-category discounts of 0, 5 and
                        // 10 give a 5% banner, whatever the products hold.
                        discountBannerStateFlow.emit(listOf(banner))
                        val items = mutableListOf<CatalogueItem>().apply {
                            // The header is added only when the category has an image and a
                            // non-empty path. Without either, the list begins directly with
                            // sub-categories.
                            val categoryWithImage =
                                category.image?.takeIf { category.pathNames.isNotEmpty() }
                                    ?.let { imageUrl ->
                                        CatalogueCategorySearchHeaderItem(category.pathNames, imageUrl)
                                    }
                            categoryWithImage?.let(::add)
                            // Each sub-category row carries the current category's path as its
                            // parent path, so the path can be extended when that sub-category is
                            // opened.
                            val pathNames = category.pathNames
                            addAll(
                                subCategoryList.map {
                                    CatalogueProductCategoryItemModel(
                                        categoryId = it.categoryId,
                                        image = it.imagePath,
                                        name = it.name,
                                        productCount = it.productCount,
                                        parentPathNames = pathNames
                                    )
                                }
                            )
                            addAll(
                                productList.map {
                                    // Product rows follow all sub-category rows. dispatchDays
                                    // pairs the from-day with the to-day.
                                    CatalogueProductItemModel(
                                        name = it.name,
                                        image = it.imagePath,
                                        pricePerUnit = createPricePerUnit(
                                            minBaseUnitPrice = it.minBaseUnitPriceExclusiveGst,
                                            unit = it.unit
                                        ),
                                        company = it.companyName,
                                        productId = it.productId,
                                        dispatchLabel = it.dispatchLabel,
                                        dispatchDays = it.dispatchFromDay to it.dispatchToDay,
                                    )
                                }
                            )
                        }
                        // The full list replaces the previous content in one emission: optional
                        // header, then sub-categories, then products.
                        productsStateFlow.emit(items)
                    }
                }
                is TextSearchQuery -> {
                    // The same raw text goes both to analytics and to the repository search.
                    val queryString = catalogueArgument.searchText

                    analyticsService.firebaseAnalytics.logEvent("search") {
                        param("search_term", queryString)
                    }
                    analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                        "search",
                        Properties().apply {
                            addAttribute("search_term", queryString)
                        }
                    )

                    // Uses collect, not collectLatest, so each search result is mapped and emitted
                    // in order, and none of them is dropped.
                    catalogueRepository.searchProducts(queryString).collect {
                        productsStateFlow.emit(
                            when (it) {
                                is Failure -> mapFailureType(it.failureType)
                                is Loading -> createLoadingList()
                                is Success -> {
                                    val result = it.data
                                    mutableListOf<CatalogueItem>().apply {
                                        // Three results give four rows: a header with a count of
                                        // 3, followed by three product rows. Zero results give a
                                        // single empty-search row and no header.
                                        if (result.isNotEmpty()) {
                                            add(
                                                CatalogueTextSearchQueryHeaderItem(
                                                    searchQuery = queryString,
                                                    searchResultCount = result.size
                                                )
                                            )
                                            addAll(
                                                result.map { productItem ->
                                                    CatalogueProductItemModel(
                                                        name = productItem.name,
                                                        image = productItem.imagePath,
                                                        pricePerUnit = createPricePerUnit(
                                                            minBaseUnitPrice = productItem.minBaseUnitPriceExclusiveGst,
                                                            unit = productItem.unit
                                                        ),
                                                        company = productItem.companyName,
                                                        productId = productItem.productId,
                                                        dispatchLabel = productItem.dispatchLabel,
                                                        dispatchDays = productItem.dispatchFromDay to productItem.dispatchToDay,
                                                    )
                                                }
                                            )
                                        } else {
                                            add(CatalogueSearchEmptyItem)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the mobile number, user id, firm name and state one after another, taking the current
     * value of each. It joins them into a line that starts with "+91" before the number. Each call
     * launches its own coroutine and never cancels an earlier one, so repeated calls can set the
     * value more than once.
     */
    fun getMailBody() {
        viewModelScope.launch {
            val number = appSettings.getUserMobileNumber().first()
            val id = appSettings.getUserId().first()
            val firmName = appSettings.getUserFirmName().first()
            val state = appSettings.getUserStateName().first()
            // viewModelScope runs on the main dispatcher, which is why the value can be set
            // directly here instead of posted.
            _mailBody.value = "+91$number, User id: $id, $firmName, $state"
        }
    }

}
