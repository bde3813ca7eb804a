/*
 * Drives the order summary screen. It builds a list of display items either from one product
 * request (when requestId is set) or from the cart, each combined with the shipping addresses, and
 * publishes that list, the saved amount and whether an order can be placed through LiveData. While
 * loading it records cartId, requestItems, productRequestDetails, itemArray, selectedAddressId and
 * orderAmount, and placeOrder and postProductRequest read these later, so a successful load should
 * come before placing an order. placeOrder picks the request or cart path from requestId, clears
 * the cart on success and sends purchase analytics. Each background action keeps its Job and
 * cancels the earlier one before relaunching.
 */
package com.velvinor.partner.checkout

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.Properties
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.checkout.model.OrderSummaryAvailableItem
import com.velvinor.partner.checkout.model.OrderSummaryDeliveryAddressItem
import com.velvinor.partner.checkout.model.OrderSummaryErrorItem
import com.velvinor.partner.checkout.model.OrderSummaryItem
import com.velvinor.partner.checkout.model.OrderSummaryLoadingItem
import com.velvinor.partner.checkout.model.OrderSummaryOOSBannerItem
import com.velvinor.partner.checkout.model.OrderSummaryOOSPackagesItem
import com.velvinor.partner.checkout.model.OrderSummaryPriceDetailsItem
import com.velvinor.partner.checkout.model.OrderSummaryProgressItem
import com.velvinor.partner.checkout.model.PackageItem
import com.velvinor.partner.domain.CartItems
import com.velvinor.partner.domain.CartProduct
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.CartRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.OrderRepository
import com.velvinor.partner.domain.ProductPackage
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.ProfileRepository
import com.velvinor.partner.domain.RequestItem
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.price.ProductPriceCalculator
import com.velvinor.partner.price.TotalProductPrice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class OrderSummaryViewModel(
    private val orderRepository: OrderRepository,
    private val cartRepository: CartRepository,
    private val profileRepository: ProfileRepository,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    /**
     * Payable total, tax included and all discounts taken off. It is rewritten by every successful
     * load in either path and read by placeOrder as the purchase value.
     */
    internal var orderAmount: Double = 0.0
    private val _orderSummaryItems = MutableLiveData<List<OrderSummaryItem>>()
    val orderSummaryItems: LiveData<List<OrderSummaryItem>> = _orderSummaryItems

    /**
     * Starts at 0.0 and is only ever set to numbers in this class, so placeOrder reads its value
     * with !!.
     */
    private val _savedAmount = MutableLiveData(0.0)
    val savedAmount: LiveData<Double> = _savedAmount

    internal val _oosItemPosition = MutableLiveData<Int>(0)
    val oosItemPosition: LiveData<Int> = _oosItemPosition

    /**
     * Set to Loading while the main resource loads. Once the main resource succeeds, a successful
     * address load sets Success and a failed one sets Failure(RETRY); while addresses are still
     * loading it keeps its earlier value.
     */
    private val _canPlaceOrder = MutableLiveData<Resource<Boolean>>()
    val canPlaceOrder: LiveData<Resource<Boolean>> = _canPlaceOrder
    /**
     * -1 means no address is chosen yet. The request path writes back the id of the address it
     * displays, and placeOrder sends this id.
     */
    var selectedAddressId: Int = -1
    /**
     * -1 selects the cart flow in both loading and placing; any other value selects the
     * product-request flow. clearData and a successful order reset it to -1.
     */
    var requestId = -1
    /**
     * Taken from the last successful cart load; postProductRequest sends it, so it stays -1 until
     * a cart load succeeds.
     */
    private var cartId: Int = -1
    private var requestItems: List<RequestItem>? = null
    private var productRequestDetails: ProductRequestDetail? = null

    /**
     * Each action keeps its Job so that calling it again cancels the earlier run first.
     */
    private var createRequestJob: Job? = null
    private var abandonCartJob: Job? = null
    private var loadOrderSummaryItemsJob: Job? = null
    private var placeOrderJob: Job? = null
    /**
     * JSON list of the available cart items, rebuilt on each cart load, sent as the purchase
     * items, then set back to null.
     */
    private var itemArray: JSONArray? = null
    /**
     * Set only in placeOrder's cart branch; while it is null, the purchase events in placeOrder
     * are skipped.
     */
    private var cartStatus: AnalyticsService.CartStatus? = null

    /**
     * Returns to cart mode with an empty list and zero savings; selectedAddressId, cartId and the
     * other cached fields keep their values.
     */
    fun clearData() {
        _savedAmount.value = 0.0
        requestId = -1
        _orderSummaryItems.value = emptyList()
    }

    fun loadOrderSummaryItems() {
        // Cancelling the earlier collection stops an older pair of flows from posting into the
        // same LiveData.
        loadOrderSummaryItemsJob?.cancel()
        loadOrderSummaryItemsJob = viewModelScope.launch {
            if (requestId != -1) {
                // combine emits again whenever either the request or the address flow emits, so
                // the whole list is rebuilt on every update.
                combine(
                    orderRepository.getProductRequest(requestId),
                    profileRepository.getAllShippingAddresses()
                ) { productRequestDetailsResource, addressResource ->
                    when (productRequestDetailsResource) {
                        is Loading -> {
                            // Uses setValue directly, while the item list itself is published with
                            // postValue.
                            _canPlaceOrder.value = Loading()
                            listOf<OrderSummaryItem>(OrderSummaryLoadingItem)
                        }
                        is Failure -> listOf<OrderSummaryItem>(OrderSummaryErrorItem(productRequestDetailsResource.failureType))
                        is Success -> {
                            val productRequestDetail = productRequestDetailsResource.data
                            // The progress item always comes first, then the address, then the
                            // package and price rows.
                            val orderItems = mutableListOf<OrderSummaryItem>(OrderSummaryProgressItem)
                            if (addressResource is Success) {
                                // Without a chosen address the default one is used
                                (if (selectedAddressId != -1)
                                    addressResource.data.find {
                                        // When no address has this id, no address row is added and
                                        // selectedAddressId is left unchanged.
                                        it.id == selectedAddressId
                                    }
                                else
                                    addressResource.data.find {
                                        it.isDefault
                                    })?.let { address ->
                                    selectedAddressId = address.id
                                    // Writing the id back makes the default address the one that
                                    // placeOrder sends.
                                    orderItems.add(OrderSummaryDeliveryAddressItem(address))
                                }

                                // In this path ordering is allowed whenever addresses load, even
                                // if none matched.
                                _canPlaceOrder.value = Success(true)
                            }
                            if (addressResource is Failure) {
                                _canPlaceOrder.value = Failure(FailureType.RETRY)
                            }
                            // Cached for placeOrder, which reads packageId and acceptedQuantity
                            // from it.
                            productRequestDetails = productRequestDetail
                            productRequestDetailsResource.data?.let { data ->
                                val priceBeforeTax = (data.basicPrice * data.acceptedQuantity) * data.convertUnit * data.skuQuantity * data.unitNumber
                                // Tax is a percentage of the price after the bulk discount: with
                                // bulkDiscount 10 and tax 18, (100-10)*18*0.01 = 16.2.
                                val tax = (priceBeforeTax - data.bulkDiscount) * data.tax * 0.01

                                // The request has exactly one package; its total is the price
                                // after bulk discount, without tax, and GST is flagged whenever
                                // tax is positive.
                                val basePackageItem = PackageItem(
                                    packageId = data.packageId,
                                    name = data.productSKU,
                                    companyName = data.companyName,
                                    imagePath = data.productImage,
                                    price = data.basicPrice.toFloat(),
                                    unit = data.productUnit,
                                    quantity = data.acceptedQuantity,
                                    totalPrice = (priceBeforeTax - data.bulkDiscount).toFloat(),
                                    isOutOfStock = false,
                                    isQuantityChanged = false,
                                    gstApplicable = tax > 0
                                )

                                orderItems.add(OrderSummaryAvailableItem(listOf(basePackageItem)))

                                val discount = data.bulkDiscount
                                // The loyalty discount is a percentage of the bulk-discounted
                                // price: 5 gives 0.05*90 = 4.5.
                                val loyaltyDiscount = data.loyaltyDiscountValue * 0.01 * (priceBeforeTax - discount)

                                // Saved amount is the bulk plus loyalty discount, 10+4.5 = 14.5 in
                                // the example.
                                _savedAmount.postValue(discount + loyaltyDiscount)
                                // Example: taxable 100+16.2-10 = 106.2, then the order amount is
                                // 106.2-4.5 = 101.7.
                                val taxableAmount = priceBeforeTax + tax - discount
                                orderAmount = (taxableAmount - loyaltyDiscount)

                                orderItems.add(
                                    OrderSummaryPriceDetailsItem(
                                        priceBeforeTax.toDouble(),
                                        tax,
                                        taxableAmount,
                                        orderAmount,
                                        discount.toDouble(),
                                        loyaltyDiscount
                                    )
                                )
                            }
                            orderItems
                        }
                    }
                }.collect { orderSummaryItems ->
                    _orderSummaryItems.postValue(orderSummaryItems)
                }
            } else {
                // Cart path: the order summary from the cart repository supplies the available
                // items and the request items that cannot be ordered.
                combine(
                    cartRepository.getCartForOrderSummary(),
                    profileRepository.getAllShippingAddresses()
                ) { orderSummaryResource, addressResource ->
                    when (orderSummaryResource) {
                        is Loading -> {
                            _canPlaceOrder.value = Loading()
                            listOf<OrderSummaryItem>(OrderSummaryLoadingItem)
                        }
                        is Failure -> listOf<OrderSummaryItem>(OrderSummaryErrorItem(orderSummaryResource.failureType))
                        is Success -> {
                            val orderSummary = orderSummaryResource.data
                            // Kept for postProductRequest, which asks for the unavailable items of
                            // this cart.
                            cartId = orderSummary.cartId
                            // Request items are the out-of-stock entries; placeOrder and
                            // postProductRequest use them.
                            requestItems = orderSummary.requestItems
                            val orderItems = mutableListOf<OrderSummaryItem>(OrderSummaryProgressItem)
                            if (addressResource is Success) {
                                // Only an address matching selectedAddressId is shown; unlike the
                                // request path there is no default fallback, so with -1 no address
                                // row appears.
                                addressResource.data.find {
                                    it.id == selectedAddressId
                                }?.let { address ->
                                    orderItems.add(OrderSummaryDeliveryAddressItem(address))
                                }

                                // An order can be placed only if at least one cart item is
                                // available.
                                _canPlaceOrder.value = Success(orderSummary.availableItems.isNotEmpty())
                            }
                            if (addressResource is Failure) {
                                _canPlaceOrder.value = Failure(FailureType.RETRY)
                            }
                            // No request items gives fully available; request items with nothing
                            // available gives fully not available; both kinds give partial. This
                            // local value shadows the field and feeds only the screen-view events.
                            val cartStatus =
                                if (orderSummary.requestItems.isEmpty())
                                    AnalyticsService.CartStatus.FULLY_AVAILABLE
                                else if (orderSummary.availableItems.isEmpty())
                                    AnalyticsService.CartStatus.FULLY_NOT_AVAILABE
                                else
                                    AnalyticsService.CartStatus.PARTIALLY_AVAILABLE

                            // Logged on every successful emission, so each cart or address update
                            // logs another screen view.
                            analyticsService.firebaseAnalytics.logEvent(
                                "order_summary_screen_view",
                                Bundle().apply {
                                    putString("cart_status", cartStatus.name)
                                }
                            )
                            analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                                "order_summary_screen_view",
                                Properties().apply {
                                    addAttribute("cart_status", cartStatus.name)
                                }
                            )
                            // The banner appears only for a mixed cart, with some items available
                            // and some not.
                            if (orderSummary.requestItems.isNotEmpty() && orderSummary.availableItems.isNotEmpty())
                                orderItems.add(OrderSummaryOOSBannerItem)

                            if (orderSummary.availableItems.isNotEmpty()) {
                                // Rebuilt only when items are available; otherwise the array from
                                // an earlier load is kept.
                                itemArray = JSONArray()

                                for (item in orderSummary.availableItems) {
                                    val obj = JSONObject()
                                    obj.put("product_id", item.productId)
                                    obj.put("package_id", item.packageId)
                                    obj.put("item_name", item.productName)
                                    obj.put("quantity", item.initialQuantity)
                                    // The item_variant key carries the package price.
                                    obj.put("item_variant", item.packagePrice)
                                    obj.put("product_class", item.productClass)
                                    itemArray?.put(obj)
                                }

                                // createCartPackages adds the available-items row and the price
                                // details, and as a side effect sets orderAmount and the saved
                                // amount.
                                orderItems.addAll(
                                    createCartPackages(orderSummaryResource.data.availableItems)
                                )
                            }
                            // Unavailable items are shown at zero price without GST; the second
                            // argument is true when nothing in the cart is available.
                            if (orderSummary.requestItems.isNotEmpty())
                                orderItems.add(
                                    OrderSummaryOOSPackagesItem(
                                        orderSummary.requestItems.map {
                                            PackageItem(
                                                packageId = it.packageId,
                                                name = it.sku,
                                                companyName = it.companyName,
                                                imagePath = it.image,
                                                price = 0f,
                                                unit = it.units,
                                                quantity = it.quantity,
                                                totalPrice = 0f,
                                                isOutOfStock = true,
                                                isQuantityChanged = true,
                                                gstApplicable = false
                                            )
                                        },
                                        orderSummary.availableItems.isEmpty()
                                    )
                                )
                            orderItems
                        }
                    }
                }.collect { orderSummaryItems ->
                    _orderSummaryItems.postValue(orderSummaryItems)
                }
            }
        }
    }

    // Groups the cart items with status 0 by product, prices them and builds the available items and price details
    private fun createCartPackages(cartItems: List<CartItems>): List<OrderSummaryItem> {
        // Builds the rows in two passes: first it wraps grouped cart items into CartProduct
        // objects, then it prices each product and sums the totals across products.
        val orderItems = arrayListOf<OrderSummaryItem>()
        val packages = arrayListOf<PackageItem>()
        val cartProducts = arrayListOf<CartProduct>()
        // Example: two items of product 7 and one of product 9 with status 0 yield two CartProduct
        // objects; items with any other status are dropped.
        cartItems.filter { it.status == 0 }
            .groupBy { it.productId }
            .forEach { (_, items) ->
                val firstCartItem = items.first()
                val cartProductPackage: List<CartProductPackage> = items.map { cartItem ->
                    val myPackage = object : ProductPackage {
                        override val baseUnit get() = cartItem.baseUnit
                        override val convertUnit get() = cartItem.convertUnit
                        override val id get() = cartItem.packageId
                        override val price get() = cartItem.packagePrice
                        override val productId get() = cartItem.productId
                        override val quantity get() = cartItem.quantity
                        override val sku get() = cartItem.sku
                        override val unit get() = cartItem.units
                        override val unitNumber get() = cartItem.unitNumber
                    }
                    object : CartProductPackage {
                        override val cartItemId get() = cartItem.cartItemId
                        /**
                         * count always reports the cart's initial quantity; the setter ignores
                         * writes, so the calculator cannot change it.
                         */
                        override var count: Int
                            get() = cartItem.initialQuantity
                            set(value) {}
                        override val productPackage: ProductPackage get() = myPackage
                        /**
                         * isAvailable returns the negation of isInStock, and this value is later
                         * passed as isOutOfStock.
                         */
                        override val isAvailable get() = !cartItem.isInStock
                        override val isQuantityChanged get() = cartItem.isChanged
                        /**
                         * Always false, and writes are ignored.
                         */
                        override var isSelected: Boolean
                            get() = false
                            set(value) {}
                    }
                }
                val cartProduct = object : CartProduct {
                    override val categoryDiscount get() = firstCartItem.categoryDiscount
                    override val companyName get() = firstCartItem.companyName
                    override val discountPerUnitInInr get() = firstCartItem.discountPerUnitINR
                    override val discountRate get() = firstCartItem.discountRate
                    override val goodsAndServiceTax get() = firstCartItem.tax
                    override val id get() = firstCartItem.productId
                    override val imagePath get() = firstCartItem.image
                    override val name get() = firstCartItem.productName
                    override val productPackages: List<CartProductPackage> get() = cartProductPackage
                    override val quantityBought get() = firstCartItem.quantityBought
                    override val quantityLimit get() = firstCartItem.quantityLimit
                }
                cartProducts.add(cartProduct)
            }

        val totalProductPrice = arrayListOf<TotalProductPrice>()
        for (product in cartProducts) {
            // The result maps each CartProductPackage to its price breakdown, and the package rows
            // follow the order of that map.
            val priceMap = ProductPriceCalculator.calculateProductPackagePrices(product)
            for (packagePrice in priceMap) {
                packages.add(
                    PackageItem(
                        packageId = packagePrice.key.productPackage.id,
                        name = packagePrice.key.productPackage.sku,
                        companyName = product.companyName,
                        imagePath = product.imagePath,
                        price = packagePrice.value.pricePerUnit.toFloat(),
                        unit = packagePrice.key.productPackage.baseUnit ?: "",
                        quantity = packagePrice.key.count,
                        totalPrice = (packagePrice.value.subTotal - packagePrice.value.discount).toFloat(),
                        isOutOfStock = packagePrice.key.isAvailable,
                        isQuantityChanged = packagePrice.key.isQuantityChanged,
                        gstApplicable = packagePrice.value.tax > 0
                    )
                )
            }
            var productSubtotal = 0.0
            var productTax = 0.0
            var productDiscount = 0.0
            for (packagePrice in priceMap.values) {
                productSubtotal += packagePrice.subTotal
                productTax += packagePrice.tax
                productDiscount += packagePrice.discount
            }
            // Example: subtotal 200, discount 20, tax 32.4 and categoryDiscount 5 give
            // discountedSubtotal 180, a category discount of 9 and a product total of 180+32.4-9 =
            // 203.4.
            val discountedSubtotal = productSubtotal - productDiscount
            // The category discount is a percentage of the discounted subtotal
            val productCategoryDiscount = product.categoryDiscount * discountedSubtotal / 100
            totalProductPrice.add(
                TotalProductPrice(
                    productSubtotal,
                    productTax,
                    productDiscount,
                    discountedSubtotal + productTax - productCategoryDiscount,
                    productCategoryDiscount
                )
            )
        }
        // A single available-items row holds the packages of every product; it is added even when
        // no item passed the status filter.
        orderItems.add(OrderSummaryAvailableItem(packages))

        // Each fold sums one field over all products; with no products every sum is 0.0.
        val subtotal = totalProductPrice.fold(0.0) { amount, item ->
            amount + item.subTotal
        }
        val tax = totalProductPrice.fold(0.0) { amount, item ->
            amount + item.tax
        }
        val discount = totalProductPrice.fold(0.0) { amount, item ->
            amount + item.discount
        }
        val taxableAmount = subtotal + tax - discount
        val categoryDiscount = totalProductPrice.fold(0.0) { amount, item ->
            amount + item.categoryDiscount
        }

        // In the one-product example taxable is 200+32.4-20 = 212.4 and the order amount is
        // 212.4-9 = 203.4.
        orderAmount = (taxableAmount - categoryDiscount)

        // Saved amount is the package discounts plus the category discounts, 20+9 = 29 in the
        // example.
        _savedAmount.postValue(discount + categoryDiscount)

        orderItems.add(
            OrderSummaryPriceDetailsItem(
                subtotal,
                tax,
                taxableAmount,
                orderAmount,
                discount,
                categoryDiscount
            )
        )
        return orderItems
    }

    /**
     * Returns a new LiveData on each call and streams the request result into it. Each Success
     * emission sends one analytics event per cached request item.
     */
    fun postProductRequest(): LiveData<Resource<Int>> {
        val liveData = MutableLiveData<Resource<Int>>()
        createRequestJob?.cancel()
        createRequestJob = viewModelScope.launch {
            orderRepository.requestProduct(cartId).collect {
                liveData.postValue(it)
                if (it is Success) {
                    requestItems?.forEach { requestItem ->
                        analyticsService.onSendRequest(
                            source = AnalyticsService.ProductRequestSource.ORDER_SUMMARY,
                            productId = "${requestItem.productId}",
                            skuId = "${requestItem.packageId}",
                            quantity = "${requestItem.quantity}",
                            productType = requestItem.productClass
                        )
                    }
                }
            }
        }
        return liveData
    }

    /**
     * Collects only to run the repository call; its emissions are ignored.
     */
    fun abandonCart() {
        abandonCartJob?.cancel()
        abandonCartJob = viewModelScope.launch {
            orderRepository.abandonCart().collect {
            }
        }
    }

    /**
     * Returns a new LiveData that receives Loading, Failure or Success with the new order id.
     */
    fun placeOrder(): LiveData<Resource<Int>> {
        val liveData = MutableLiveData<Resource<Int>>()
        placeOrderJob?.cancel()
        placeOrderJob = viewModelScope.launch {
            val orderFlow =
                if (requestId != -1) {
                    // The confirm update is collected to completion before the order flow is
                    // built, so the order is placed only after that flow ends; its results are not
                    // inspected.
                    orderRepository.updateProductRequest(true, "confirm", null, requestId)
                        .collect {
                        }
                    orderRepository.placeOrderFromRequest(
                        selectedAddressId,
                        productRequestDetails?.packageId ?: -1,
                        productRequestDetails?.acceptedQuantity ?: 0,
                        requestId
                    )
                } else {
                    cartStatus =
                        if (requestItems.orEmpty().isNotEmpty()) {
                            // Also files a request for the unavailable items; the LiveData it
                            // returns is not observed here.
                            postProductRequest()
                            AnalyticsService.CartStatus.PARTIALLY_AVAILABLE
                        } else
                            AnalyticsService.CartStatus.FULLY_AVAILABLE

                    // The current saved amount goes with the order as a float.
                    orderRepository.placeNewOrder(selectedAddressId, _savedAmount.value!!.toFloat())
                }

            // collectLatest cancels handling of an emission as soon as a newer one arrives.
            orderFlow.collectLatest {
                when (it) {
                    is Failure -> {
                        liveData.postValue(it)
                    }
                    is Loading -> {
                        liveData.postValue(Loading(null))
                    }
                    is Success -> {
                        // The cart is cleared before any analytics are sent.
                        cartRepository.clearCart()

                        cartStatus?.let { status ->
                            val transactionId = it.data.orderId.toString()
                            val value = orderAmount
                            // If itemArray is null, toString on the nullable value gives the text
                            // "null".
                            val items = itemArray.toString()

                            analyticsService.firebaseAnalytics.logEvent(
                                FirebaseAnalytics.Event.PURCHASE,
                                Bundle().apply {
                                    putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                                    putDouble(FirebaseAnalytics.Param.VALUE, value)
                                    putString(FirebaseAnalytics.Param.ITEMS, items)
                                    putString("cart_status", status.name)
                                }
                            )
                            analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                                FirebaseAnalytics.Event.PURCHASE,
                                Properties().apply {
                                    addAttribute("order_id", transactionId)
                                    addAttribute(FirebaseAnalytics.Param.VALUE, value)
                                    addAttribute(FirebaseAnalytics.Param.ITEMS, items)
                                    addAttribute("cart_status", status.name)
                                }
                            )
                            analyticsService.adjustAnalytics.trackEvent(AdjustEvent("ckmlze"))
                            // Cleared so a later purchase cannot resend these items.
                            itemArray = null
                        }
                        // Request orders also log a request_order event built from the cached
                        // request details.
                        if (requestId != -1) {
                            val packageId = productRequestDetails?.packageId.toString()
                            val price = orderAmount.toFloat()
                            val quantity = productRequestDetails?.acceptedQuantity ?: 0
                            analyticsService.firebaseAnalytics.logEvent(
                                "request_order",
                                Bundle().apply {
                                    putString("request_id", requestId.toString())
                                    putString("sku_id", packageId)
                                    putString("price", price.toString())
                                    putString("quantity", quantity.toString())
                                }
                            )
                            analyticsService.moEngageAnalytics.moEHelper.trackEvent(
                                "request_order",
                                Properties().apply {
                                    // MoEngage receives typed values, while the Firebase bundle
                                    // above gets the same data as strings.
                                    addAttribute("request_id", requestId)
                                    addAttribute("sku_id", packageId)
                                    addAttribute("price", price)
                                    addAttribute("quantity", quantity)
                                }
                            )
                        }
                        // Back to cart mode, so the next load and the next order use the cart
                        // path.
                        requestId = -1
                        liveData.postValue(Success(it.data.orderId))
                    }
                }
            }
        }
        return liveData
    }
}
