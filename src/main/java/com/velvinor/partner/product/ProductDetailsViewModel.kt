/*
 * Backs a product details screen. It loads one product and its packages from the catalogue
 * repository, prices them with ProductPriceCalculator, and mirrors the saved cart so the
 * add-to-cart button can show the right state. Package prices flow into _productPackages, and
 * subTotal maps them to a total that also applies the category discount read from _productDetails.
 * updateProductPackage changes a package's selection or count in place, reprices all packages and
 * recomputes the button state against _cartData. addSelectedPackagesToCart sends analytics events,
 * then creates or updates the cart and reports the outcome in _cartUpdated.
 */
package com.velvinor.partner.product

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart_ui.AddToCartView
import com.velvinor.partner.cart_ui.model.CartModel
import com.velvinor.partner.data.database.entity.ProductPackageEntity
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CartProduct
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.CartRepository
import com.velvinor.partner.domain.CatalogueRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.ProductPackage
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.price.PackagePrice
import com.velvinor.partner.price.ProductPriceCalculator
import com.velvinor.partner.price.TotalProductPrice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The LiveData fields are public and mutable. _productDetails, _productPackages and _cartUpdated
 * are written with value, which needs the main thread. viewModelScope's main dispatcher provides
 * it for the coroutines here.
 */
class ProductDetailsViewModel(
    private val catalogueRepository: CatalogueRepository,
    savedStateHandle: SavedStateHandle,
    private val cartRepository: CartRepository,
    private val appSettings: AppSettings,
    val analyticsService: AnalyticsService
) : ViewModel() {
    /**
     * Read once at construction. A missing product_id key throws, so the screen can't be built
     * without it.
     */
    val productId = savedStateHandle.get<Int>("product_id")
        ?: throw IllegalStateException("No product id defined.")
    /**
     * Both values are used only as analytics attributes. source defaults to an empty string and
     * campaign to APP when the key is absent.
     */
    private val source = savedStateHandle.get<String>("source") ?: ""
    private val campaign = savedStateHandle.get<String>("campaign") ?: "APP"

    /**
     * Each slot holds the latest launch of one operation. Its starter cancels the previous job
     * before assigning the new one, so a repeated call replaces the work instead of stacking it.
     */
    private var loadProductDetailsJob: Job? = null
    private var loadPackageDetailsJob: Job? = null
    var addSelectedPackagesJob: Job? = null
    private var addToCartJob: Job? = null
    private var updateCartJob: Job? = null

    /**
     * loadProductDetails and loadPackageDetails each collect this flow separately.
     */
    private val productDetailsFlow = catalogueRepository.getProductDetails(productId)
    val _productDetails = MutableLiveData<Resource<ProductDetails>>()
    val _cartUpdated = MutableLiveData<Resource<Unit>>()
    val _isProductRequested = MutableLiveData<Resource<Boolean>>()
    /**
     * Keys are the package objects themselves, which carry selection and count. Values are their
     * computed prices. updateProductPackage mutates the keys in place and republishes the map.
     */
    val _productPackages =
        MutableLiveData<Resource<Map<CartProductPackage, PackagePrice>>>()
    /**
     * Recomputed on every _productPackages emission, and anything but Success gives all zeros. The
     * category discount is read from _productDetails at that moment and applied after the package
     * discounts. For example, subtotal 1000, discount 100, tax 50 and category 10 give 900 × 10 /
     * 100 = 90 off and a total of 900 + 50 − 90 = 860.
     */
    val subTotal = _productPackages.map {
        if (it !is Success) return@map TotalProductPrice(0.0, 0.0, 0.0, 0.0, 0.0)
        val category = (_productDetails.value as? Success)?.data?.categoryDiscount ?: 0F
        var subTotal = 0.0
        var tax = 0.0
        var discount = 0.0
        it.data.values.forEach {
            subTotal += it.subTotal
            tax += it.tax
            discount += it.discount
        }
        val cartSubtotalAfterDiscount = subTotal - discount
        val categoryDiscountInInr = cartSubtotalAfterDiscount * category / 100
        TotalProductPrice(
            subTotal,
            tax,
            discount,
            cartSubtotalAfterDiscount + tax - categoryDiscountInInr,
            categoryDiscountInInr
        )
    }

    /**
     * Cart summary for the add-to-cart view. It is rebuilt from the database cart in init, and
     * updateProductPackage replaces only its cartState.
     */
    val _cartData = MutableLiveData<CartModel>()

    init {
        loadProductDetails()
        loadPackageDetails()

        // Both collections run in sequence inside this one coroutine, so cart collection starts
        // only after the requested-product flow completes. Each requested-product emission is
        // forwarded with postValue.
        viewModelScope.launch {
            catalogueRepository.isProductAlreadyRequested(productId)
                .collect {
                    _isProductRequested.postValue(it)
                }

            // Rebuilds the cart as CartProduct objects. Rows with status 0 are kept and grouped by
            // productId. The first row of each group supplies the product-level fields, and every
            // row becomes one package.
            cartRepository.getCartFromDB().collect {
                val cartItems = mutableListOf<CartProduct>()

                it?.cartItems
                    ?.filter { item -> item.status == 0 }
                    ?.groupBy { item -> item.productId }
                    ?.forEach { entry ->
                        val item = entry.value.first()

                        // Each row is adapted to CartProductPackage. Selection always reads false
                        // and both setters do nothing, so these objects are read-only snapshots
                        // for counting and pricing. unit also returns baseUnit.
                        val packages = entry.value.map { cartItem ->
                            object : CartProductPackage {
                                override val productPackage = object : ProductPackage {
                                    override val baseUnit: String
                                        get() = cartItem.baseUnit
                                    override val convertUnit: Float
                                        get() = cartItem.convertUnit
                                    override val id: Int
                                        get() = cartItem.packageId
                                    override val price: Float
                                        get() = cartItem.packagePrice
                                    override val productId: Int
                                        get() = cartItem.productId
                                    override val quantity: Int
                                        get() = cartItem.quantity
                                    override val sku: String
                                        get() = cartItem.sku
                                    override val unit: String
                                        get() = cartItem.baseUnit
                                    override val unitNumber: Int
                                        get() = cartItem.unitNumber
                                }
                                override var isSelected: Boolean
                                    get() = false
                                    set(value) {}
                                override var count: Int
                                    get() = cartItem.initialQuantity
                                    set(value) {}
                                override val cartItemId: Int?
                                    get() = cartItem.cartItemId
                                // A package counts as available only when its row is unrestricted
                                // and in stock.
                                override val isAvailable: Boolean
                                    get() = !cartItem.isRestricted && cartItem.isInStock
                                override val isQuantityChanged: Boolean
                                    get() = cartItem.isChanged
                            }
                        }

                        cartItems.add(object : CartProduct {
                            override val id: Int
                                get() = item.productId
                            override val quantityBought: Float
                                get() = item.quantityBought
                            override val quantityLimit: Float
                                get() = item.quantityLimit
                            override val categoryDiscount: Float
                                get() = item.categoryDiscount
                            override val discountRate: Float
                                get() = item.discountRate
                            override val discountPerUnitInInr: Float
                                get() = item.discountPerUnitINR
                            override val imagePath: String
                                get() = item.image
                            override val name: String
                                get() = item.productName
                            override val companyName: String
                                get() = item.companyName
                            override val productPackages: List<CartProductPackage>
                                get() = packages
                            override val goodsAndServiceTax: Float
                                get() = item.tax
                        })
                    }

                // Null when this screen's product has no active rows. updateProductPackage
                // compares against this product's packages.
                val isCurrentProductInCart =
                    cartItems.find { product -> product.id == productId }

                // Total units across all products. For example, one product with package counts 2
                // and 1 plus another with 4 gives 7.
                val itemsCount = if (cartItems.isNotEmpty()) {
                    cartItems.sumOf { it.productPackages.sumOf { pack -> pack.count } }
                } else 0

                // Each product is priced on its own with its own category discount. Price and both
                // discount kinds are then summed for the whole cart.
                val itemsPrices =
                    if (cartItems.isNotEmpty()) cartItems.map { product ->
                        ProductPriceCalculator.calculateTotalPrice(
                            ProductPriceCalculator.calculateProductPackagePrices(product).values,
                            product.categoryDiscount
                        )
                    } else listOf()

                val cartPrice = itemsPrices.sumOf { it.price }
                val cartDiscount = itemsPrices.sumOf { it.discount + it.categoryDiscount }

                // Any active cart row sets the button to ITEM_GO_TO_CART. updateProductPackage may
                // later move it to ITEM_ADDED or ITEM_IDLE.
                val cartState = if (cartItems.isEmpty())
                    AddToCartView.CartButtonState.ITEM_IDLE
                else AddToCartView.CartButtonState.ITEM_GO_TO_CART

                // postValue applies the value later on the main thread. A second post made before
                // then replaces it, so observers may see only the latest.
                _cartData.postValue(
                    CartModel(
                        itemsCount = itemsCount,
                        totalDiscount = cartDiscount.toDouble(),
                        cartPrice = cartPrice,
                        cartState = cartState,
                        currentProductsInCart = isCurrentProductInCart
                    )
                )
            }
        }
    }

    /**
     * Applies a selection or count change to one package, then reprices every package. When a
     * count was given and cart data exists, it also derives the button state. It does nothing
     * unless both product details and packages are Success and the id matches a package. The
     * change is written into the key object itself, so the same instances stay in the map.
     */
    fun updateProductPackage(packageId: Int, selected: Boolean? = null, count: Int? = null) {
        val packagesRes = _productPackages.value
        val productDetailsRes = _productDetails.value
        if (packagesRes !is Success || productDetailsRes !is Success) return
        val productPackage =
            packagesRes.data.keys.firstOrNull { it.productPackage.id == packageId }
                ?: return
        selected?.let { productPackage.isSelected = it }
        count?.let { productPackage.count = it }
        // Reprices every package, not just the edited one, because calculateProductPackagePrices
        // takes the whole set together with the product details.
        val productPackages = ProductPriceCalculator.calculateProductPackagePrices(
            productDetailsRes.data,
            packagesRes.data.keys
        )
        _productPackages.value = Success(productPackages)

        // A selection-only change stops here and leaves the button state as it was.
        if (count == null) return
        val cartData = _cartData.value ?: return
        // The product's other packages, checked for pending changes besides the edited one.
        val packs = productPackages.keys.filterNot { it.productPackage.id == packageId }
        // Other packages of this product that are not in the cart yet
        val newPackages = packs.filterNot { pack ->
            cartData.currentProductsInCart?.productPackages?.any { packageInCart ->
                packageInCart.productPackage.id == pack.productPackage.id
            } ?: false
        }
        // The first selected package not yet in the cart, if any. Its presence alone means there
        // is something new to add.
        val newSelectedPackage = newPackages.firstOrNull { it.isSelected }
        // With an empty cart, the button is idle only if nothing new is selected and the count is
        // zero or less. Otherwise it shows ITEM_ADDED.
        val cartState = if (cartData.itemsCount == 0) {
            if (newSelectedPackage == null && count <= 0)
                AddToCartView.CartButtonState.ITEM_IDLE
            else AddToCartView.CartButtonState.ITEM_ADDED
        } else {
            // A package already in the cart was deselected or its count differs from the cart
            val stateByUpdatedCartPacks = packs.any { packAfterUpdate ->
                val packageInCart = cartData.currentProductsInCart?.productPackages?.find { packageInCartState ->
                    packageInCartState.productPackage.id == packAfterUpdate.productPackage.id
                } ?: return@any false
                !packAfterUpdate.isSelected || packAfterUpdate.count != packageInCart.count
            }
            if (stateByUpdatedCartPacks) AddToCartView.CartButtonState.ITEM_ADDED
            else {
                // When no other package differs, the edited package decides. With package 7 in the
                // cart at count 2, setting it to 2 gives ITEM_GO_TO_CART and setting it to 3 gives
                // ITEM_ADDED. A package not in the cart needs a count above zero or a newly
                // selected package.
                val editedPackageCartData = cartData.currentProductsInCart
                    ?.productPackages
                    ?.find { it.productPackage.id == packageId }
                val packageUpdated = if (editedPackageCartData != null) {
                    editedPackageCartData.count != count || newSelectedPackage != null
                } else {
                    count > 0 || newSelectedPackage != null
                }

                if (packageUpdated) AddToCartView.CartButtonState.ITEM_ADDED
                else AddToCartView.CartButtonState.ITEM_GO_TO_CART
            }
        }
        // Only cartState changes. Counts, prices and currentProductsInCart stay as last rebuilt
        // from the database.
        _cartData.postValue(
            cartData.copy(cartState = cartState)
        )
    }

    /**
     * collectLatest cancels the inner package collection and restarts it whenever product details
     * emit again. Loading and Failure emissions for the product start nothing, so packages keep
     * their last value.
     */
    fun loadPackageDetails() {
        loadPackageDetailsJob?.cancel()
        loadPackageDetailsJob = viewModelScope.launch {
            productDetailsFlow.collectLatest { productResource ->
                if (productResource is Success) {
                    val product = productResource.data
                    // Shadows the class property with the loaded product's id. The cart packages
                    // query below uses this local value.
                    val productId = product.productId

                    // distinctUntilChanged drops repeated equal package results, so unchanged data
                    // isn't repriced.
                    val packagesFlow =
                        catalogueRepository.getProductPackages(product.productId)
                            .distinctUntilChanged()
                    val cartPackagesFromDB =
                        cartRepository.getCartPackages(productId)

                    // combine first emits once both flows have produced a value, then again on
                    // each new value from either. A cart change therefore refreshes selection and
                    // counts.
                    packagesFlow
                        .combine(cartPackagesFromDB) { packagesRes, cartPackages ->
                            return@combine when (packagesRes) {
                                is Failure -> Failure(failureType = packagesRes.failureType)
                                is Loading -> Loading(null)
                                is Success -> Success(packagesRes.data.map { productPackage ->
                                    // A package with no stock is shown but can't be ordered.
                                    val inStock = (productPackage as ProductPackageEntity).stock > 0
                                    // A package absent from the cart appears unselected with count
                                    // 0. One in the cart appears selected with the cart's
                                    // initialQuantity. The stock check above casts to
                                    // ProductPackageEntity and throws ClassCastException for any
                                    // other implementation.
                                    val cartPackage =
                                        cartPackages.firstOrNull { cartPackage -> cartPackage.packageId == productPackage.id }
                                            ?: return@map Package(productPackage = productPackage, isAvailable = inStock)
                                    return@map Package(
                                        productPackage = productPackage,
                                        count = cartPackage.initialQuantity,
                                        isSelected = true,
                                        isAvailable = inStock
                                    )
                                })
                            }
                        }
                        .collect { packagesRes ->
                            _productPackages.value = when (packagesRes) {
                                is Failure -> Failure(failureType = packagesRes.failureType)
                                is Loading -> Loading(null)
                                is Success -> Success(
                                    data = ProductPriceCalculator.calculateProductPackagePrices(
                                        product,
                                        packagesRes.data
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Publishes every product emission, including Loading and Failure. Each Success logs a view
     * event to Firebase and MoEngage, so a repeated Success is logged again.
     */
    fun loadProductDetails() {
        loadProductDetailsJob?.cancel()
        loadProductDetailsJob = viewModelScope.launch {
            productDetailsFlow.collect {
                _productDetails.value = it

                if (it is Success) {
                    val product = it.data

                    // Firebase receives the item nested as a Bundle under items, while MoEngage
                    // receives the same fields flat along with source and campaign.
                    val productItem = Bundle().apply {
                        putString("item_id", product.productId.toString())
                        putString("item_name", product.name)
                        putString("item_brand", product.companyName)
                        putString("product_image_url", product.imagePath)
                        putString("product_class", product.productDescription)
                    }

                    val bundle = Bundle().apply {
                        putString("source", source)
                        putBundle("items", productItem)
                        putString("campaign", campaign)
                    }
                    analyticsService.firebaseAnalytics
                        .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

                    analyticsService.moEngageAnalytics.moEHelper
                        .trackEvent("view_product", Properties().apply {
                            addAttribute("item_id", product.productId.toString())
                            addAttribute("item_name", product.name)
                            addAttribute("item_brand", product.companyName)
                            addAttribute("product_image_url", product.imagePath)
                            addAttribute("source", source)
                            addAttribute("product_class", product.productDescription)
                            addAttribute("campaign", campaign)
                        })
                }
            }
        }
    }

    /**
     * Logs add-to-cart analytics from the given packages, then writes the selected packages to the
     * cart. The analytics use packagesRes, but the cart write rereads _productPackages when its
     * own job starts.
     */
    fun addSelectedPackagesToCart(
        packagesRes: Resource<Map<CartProductPackage, PackagePrice>>, product: ProductDetails
    ) {
        addSelectedPackagesJob?.cancel()
        addSelectedPackagesJob = viewModelScope.launch {
            var totalPrice = 0.0

            // The cast throws ClassCastException unless the caller passes a Success. totalPrice
            // sums price × count over every selected package in the map, e.g. 2 × 150 + 1 × 400 = 700.
            val bundleItems = (packagesRes as Success).data.mapNotNull { pack ->
                if (!pack.key.isSelected) return@mapNotNull null
                totalPrice += pack.key.productPackage.price * pack.key.count
                // These keys equal FirebaseAnalytics.Param ITEM_ID, ITEM_NAME, ITEM_VARIANT and
                // QUANTITY, which the JSON loop reads back. item_name holds the sku and
                // item_variant holds the unit price.
                Bundle().apply {
                    putString("item_id", pack.key.productPackage.productId.toString())
                    putString("item_name", pack.key.productPackage.sku)
                    putDouble("item_variant", pack.key.productPackage.price.toDouble())
                    putLong("quantity", pack.key.count.toLong())
                }
            }

            val companyName = product.companyName
            val technicalName = product.technicalName
            val productClass = product.productDescription

            // VALUE is the summed totalPrice, and the currency is fixed to INR.
            analyticsService.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART,
                bundleOf(
                    FirebaseAnalytics.Param.VALUE to totalPrice,
                    FirebaseAnalytics.Param.CURRENCY to "INR",
                    FirebaseAnalytics.Param.ITEMS to bundleItems.toTypedArray(),
                    FirebaseAnalytics.Param.ITEM_BRAND to companyName,
                    "technical_name" to technicalName,
                    "source" to source,
                    "product_class" to productClass,
                    "campaign" to campaign
                )
            )

            val properties = Properties()
            properties.addAttribute(FirebaseAnalytics.Param.VALUE, totalPrice)
            properties.addAttribute(FirebaseAnalytics.Param.CURRENCY, "INR")

            // MoEngage receives the items as one JSON string rebuilt from each bundle. A missing
            // key falls back to an empty string, 0 or 0.0.
            val jsonArray = JSONArray()
            for (i in 0 until bundleItems.size) {
                val bundle = bundleItems[i]
                val jsonObject = JSONObject()

                jsonObject.put(
                    FirebaseAnalytics.Param.ITEM_ID,
                    bundle.getString(FirebaseAnalytics.Param.ITEM_ID, "")
                )
                jsonObject.put(
                    FirebaseAnalytics.Param.ITEM_NAME,
                    bundle.getString(FirebaseAnalytics.Param.ITEM_NAME, "")
                )
                jsonObject.put(
                    FirebaseAnalytics.Param.QUANTITY,
                    bundle.getLong(FirebaseAnalytics.Param.QUANTITY, 0)
                )
                jsonObject.put(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    bundle.getDouble(FirebaseAnalytics.Param.ITEM_VARIANT, 0.0)
                )

                jsonArray.put(jsonObject)
            }

            properties.addAttribute(FirebaseAnalytics.Param.ITEMS, jsonArray.toString())
            properties.addAttribute(FirebaseAnalytics.Param.ITEM_BRAND, companyName)
            properties.addAttribute("technical_name", technicalName)
            properties.addAttribute("source", source)
            properties.addAttribute("product_class", productClass)
            properties.addAttribute("campaign", campaign)

            analyticsService.moEngageAnalytics.moEHelper
                .trackEvent("add_to_cart", properties)
            // An Adjust event is sent with no extra parameters.
            val event = AdjustEvent("ADJUST_EVENT_TOKEN")
            analyticsService.adjustAnalytics.trackEvent(event)

            // Takes only the first emitted setting. Exactly false creates a new cart, while true
            // or null updates the existing one.
            val isCartExists = appSettings.getIsCartExists().first()
            if (isCartExists == false) {
                addToCartJob?.cancel()
                // Launched on viewModelScope rather than as a child of addSelectedPackagesJob, so
                // cancelling that job doesn't stop this one. Only a later call that cancels
                // addToCartJob does.
                addToCartJob = viewModelScope.launch {
                    val cartPackagesRes = _productPackages.value
                    if (cartPackagesRes !is Success) return@launch

                    // Only selected packages are sent, each wrapped with no cart item id and with
                    // both availability and change flags false.
                    val addToCartFlow = cartRepository.createCart(
                        cartPackagesRes.data.filterKeys { it.isSelected }
                            .map { entry ->
                                object : CartProductPackage {
                                    override var count: Int
                                        get() = entry.key.count
                                        set(value) {}
                                    override val productPackage: ProductPackage
                                        get() = entry.key.productPackage
                                    override var isSelected: Boolean
                                        get() = entry.key.isSelected
                                        set(value) {}
                                    override val cartItemId: Int?
                                        get() = null
                                    override val isAvailable: Boolean
                                        get() = false
                                    override val isQuantityChanged: Boolean
                                        get() = false
                                }
                            }
                    )
                    addToCartFlow.collect {
                        when (it) {
                            is Loading -> Unit
                            is Failure -> _cartUpdated.value =
                                Failure(FailureType.FATAL)
                            is Success -> {
                                // A null result counts as -1. Only 0 refreshes the cart and
                                // reports Success. Any other value reports a FATAL failure, and so
                                // does a Failure emission.
                                val error = it.data ?: -1
                                if (error == 0) {
                                    cartRepository.getCart()
                                    _cartUpdated.value = Success(Unit)
                                } else {
                                    _cartUpdated.value =
                                        Failure(FailureType.FATAL)
                                }
                            }
                        }
                    }
                }
            } else {
                updateCartJob?.cancel()
                updateCartJob = viewModelScope.launch {
                    // require throws IllegalArgumentException inside this coroutine unless product
                    // details have loaded as Success.
                    require(_productDetails.value != null && _productDetails.value is Success)

                    val cartPackagesRes = _productPackages.value
                    if (cartPackagesRes !is Success) return@launch

                    // Sends this screen's productId with the selected packages, wrapped the same
                    // way as for createCart.
                    val updateCartFlow = cartRepository.updateCart(
                        productId,
                        cartPackagesRes.data.filterKeys { it.isSelected }
                            .map { entry ->
                                object : CartProductPackage {
                                    override var count: Int
                                        get() = entry.key.count
                                        set(value) {}
                                    override val productPackage: ProductPackage
                                        get() = entry.key.productPackage
                                    override var isSelected: Boolean
                                        get() = entry.key.isSelected
                                        set(value) {}
                                    override val cartItemId: Int?
                                        get() = null
                                    override val isAvailable: Boolean
                                        get() = false
                                    override val isQuantityChanged: Boolean
                                        get() = false
                                }
                            }
                    )

                    updateCartFlow.collect {
                        when (it) {
                            is Loading -> Unit
                            is Failure -> _cartUpdated.value =
                                Failure(FailureType.FATAL)
                            is Success -> {
                                // Handled as for createCart: 0 means success, and null or any
                                // other value means a FATAL failure.
                                val error = it.data ?: -1
                                if (error == 0) {
                                    cartRepository.getCart()
                                    _cartUpdated.value = Success(Unit)
                                } else {
                                    _cartUpdated.value =
                                        Failure(FailureType.FATAL)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Mutable package state used as the keys of _productPackages. The defaults mean unselected,
     * count zero, no cart item and unavailable; loadPackageDetails sets availability from stock.
     */
    data class Package(
        override val productPackage: ProductPackage,
        override var count: Int = 0,
        override var isSelected: Boolean = false,
        override val cartItemId: Int? = null,
        override val isAvailable: Boolean = false,
        override val isQuantityChanged: Boolean = false
    ) : CartProductPackage
}
