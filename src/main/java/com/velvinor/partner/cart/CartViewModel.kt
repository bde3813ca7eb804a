/*
 * Turns the repository's stored cart into display rows and a summary model, both exposed as
 * LiveData, and sends quantity changes back to the repository. loadCartFromDB collects the
 * database cart flow. On each emission it recomputes canProcessCart and runs processCartItems,
 * which groups active lines by product, wraps them as CartProduct objects, prices them with
 * ProductPriceCalculator and posts a CartModel as a side effect. updateCartItem cancels any
 * earlier update job before starting a new one, and on success asks the repository for the cart
 * again.
 */
package com.velvinor.partner.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.cart.model.CartContactItem
import com.velvinor.partner.cart.model.CartEmptyItem
import com.velvinor.partner.cart.model.CartItem
import com.velvinor.partner.cart.model.CartPriceDetailsItem
import com.velvinor.partner.cart.model.CartProductItem
import com.velvinor.partner.cart.model.CartProgressItem
import com.velvinor.partner.cart_ui.AddToCartView
import com.velvinor.partner.cart_ui.model.CartModel
import com.velvinor.partner.domain.AppSettings
import com.velvinor.partner.domain.CartData
import com.velvinor.partner.domain.CartProduct
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.CartRepository
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.ProductPackage
import com.velvinor.partner.domain.Success
import com.velvinor.partner.price.ProductPriceCalculator
import com.velvinor.partner.price.TotalProductPrice
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CartViewModel(
    internal val cartRepository: CartRepository,
    private val appSettings: AppSettings,
    private val analyticsService: AnalyticsService
) : ViewModel() {

    /**
     * Holds either the single empty row, or the progress row, then product rows, then price
     * details, then contact.
     */
    private val _cartItems = MutableLiveData<List<CartItem>>()

    val cartItems: LiveData<List<CartItem>>
        get() = _cartItems

    private val _cartData = MutableLiveData<CartModel>()
    val cartData: LiveData<CartModel>
        get() = _cartData

    /**
     * Only loadCartFromDB assigns this, so it stays true until the first database emission.
     */
    var canProcessCart: Boolean = true
        private set

    /**
     * Keeps only the latest update request so that a newer call can cancel the one still running.
     */
    private var updateItemJob: Job? = null

    private suspend fun processCartItems(cartData: CartData?): List<CartItem> {
        val products = mutableListOf<CartProduct>()
        // Only lines with status 0 are kept. Grouping keeps first-seen product order, and
        // product-level fields below come from the first line in each group.
        cartData?.cartItems?.filter { it.status == 0 }?.groupBy { it.productId }
            ?.forEach { cartItemsForProduct ->
                val productItem = cartItemsForProduct.value.first()
                // Each cart line in the group becomes one package view whose getters read the line
                // live.
                val cartProductPackages = cartItemsForProduct.value.map { cartItem ->
                    val myPackage = object : ProductPackage {
                        override val id: Int
                            get() = cartItem.packageId
                        override val sku: String
                            get() = cartItem.sku
                        override val quantity: Int
                            get() = cartItem.quantity
                        override val baseUnit: String
                            get() = cartItem.baseUnit
                        override val unit: String
                            get() = cartItem.units
                        override val unitNumber: Int
                            get() = cartItem.unitNumber
                        override val convertUnit: Float
                            get() = cartItem.convertUnit
                        override val price: Float
                            get() = cartItem.packagePrice
                        override val productId: Int
                            get() = cartItem.productId
                    }
                    object : CartProductPackage {
                        override val productPackage: ProductPackage
                            get() = myPackage
                        override val isQuantityChanged: Boolean
                            get() = false
                        override val cartItemId: Int?
                            get() = cartItem.cartItemId
                        /**
                         * A package is available only when the line is neither restricted nor out
                         * of stock.
                         */
                        override val isAvailable: Boolean
                            get() = !cartItem.isRestricted && cartItem.isInStock
                        override var isSelected: Boolean
                            get() = false
                            set(_) {}
                        /**
                         * Reports initialQuantity and discards assignments, as does isSelected.
                         */
                        override var count: Int
                            get() = cartItem.initialQuantity
                            set(_) {}
                    }
                }

                val cartProduct = object : CartProduct {
                    override val id: Int
                        get() = productItem.productId
                    override val name: String
                        get() = productItem.productName
                    override val imagePath: String
                        get() = productItem.image
                    override val categoryDiscount: Float
                        get() = productItem.categoryDiscount
                    override val companyName: String
                        get() = productItem.companyName
                    override val productPackages: List<CartProductPackage>
                        get() = cartProductPackages
                    override val discountPerUnitInInr: Float
                        get() = productItem.discountPerUnitINR
                    override val discountRate: Float
                        get() = productItem.discountRate
                    override val goodsAndServiceTax: Float
                        get() = productItem.tax
                    override val quantityBought: Float
                        get() = productItem.quantityBought
                    override val quantityLimit: Float
                        get() = productItem.quantityLimit
                }
                products.add(cartProduct)
            }

        // A null cart or one with no status-0 lines returns here, before anything is posted, so
        // cartData keeps its previous value.
        if (products.isEmpty()) {
            return listOf(CartEmptyItem)
        }

        // Suspends until the contact-details flow emits once.
        val contactDetails = appSettings.getContactDetails().first()
        // Sums package counts across all products, for example packages counting 2 and 3 give 5.
        var itemCount = 0

        products.forEach { product ->
            product.productPackages.forEach { productPackage ->
                itemCount += productPackage.count
            }
        }
        val productsWithConstantPrices = mutableListOf<CartProductItem>()
        // Produces one TotalProductPrice per product while also collecting the product rows, so
        // both lists share the same order.
        val productsWithPrices = products.map { product ->
            val productItems = ProductPriceCalculator.calculateProductPackagePrices(product)
            val cartProductItem = CartProductItem(
                cartProduct = product,
                prices = productItems
            )
            productsWithConstantPrices.add(cartProductItem)
            ProductPriceCalculator.calculateTotalPrice(productItems.values, product.categoryDiscount)
        }

        var price = .0
        var regularPrice = .0
        var discount = .0
        var categoryDiscount = .0
        // Accumulates the same categoryDiscount values as categoryDiscount and feeds
        // successReward.
        var totalDiscount = .0
        var tax = .0

        productsWithPrices.forEach {
            price += it.price
            regularPrice += it.subTotal
            discount += it.discount
            categoryDiscount += it.categoryDiscount
            tax += it.tax
            totalDiscount += it.categoryDiscount
        }

        // postValue is used because this runs inside a coroutine. The displayed total discount
        // adds both discount kinds, for example 40 plus 10 gives 50.
        _cartData.postValue(
            CartModel(
                itemsCount = itemCount,
                totalDiscount = discount + categoryDiscount,
                cartPrice = price,
                cartState = AddToCartView.CartButtonState.ITEM_CHECKOUT,
                currentProductsInCart = null
            )
        )

        // numberOfProducts counts distinct product ids, while numberOfPackages is the summed
        // package count.
        val cartPriceDetails = CartPriceDetailsItem(
            numberOfProducts = productsWithPrices.size,
            numberOfPackages = itemCount,
            subtotalPrice = regularPrice,
            discount = discount,
            successReward = totalDiscount,
            taxesPrice = tax,
            totalPrice = price
        )

        // A missing contact record gives an empty contact number.
        val cartContacts = CartContactItem(
            contactNumber = contactDetails?.phoneNumber ?: ""
        )

        val items = mutableListOf<CartItem>()
        items.add(CartProgressItem)
        items.addAll(productsWithConstantPrices)
        items.add(cartPriceDetails)
        items.add(cartContacts)
        return items
    }

    /**
     * The collector runs until viewModelScope is cleared. Each new cart emission rebuilds the rows
     * and the summary.
     */
    fun loadCartFromDB() {
        viewModelScope.launch {
            cartRepository.getCartFromDB().collect {
                // The cart can only be processed when no item is restricted or out of stock
                canProcessCart = it?.cartItems?.any { items -> items.isRestricted || !items.isInStock }?.not() ?: true
                _cartItems.postValue(processCartItems(it))
            }
        }
    }

    /**
     * The updated count goes to updateCartItem with status "NEW". The LiveData that call returns
     * is ignored here.
     */
    fun setOptionCount(option: CartProductPackage, count: Int) {
        viewModelScope.launch {
            option.count = count
            updateCartItem(option, "NEW", count)
        }
    }

    /**
     * Returns a per-call loading flag that starts true and becomes false on Failure or Success.
     */
    fun updateCartItem(
        option: CartProductPackage,
        cartStatus: String,
        count: Int
    ): LiveData<Boolean> {
        val showLoading = MutableLiveData(true)
        // A null cartItemId throws IllegalArgumentException before the previous job is cancelled,
        // so that job keeps running.
        require(option.cartItemId != null) { "Can't create request without cart Item Id" }
        // Cancelling stops the earlier job's collection, so its loading flag may stay at its last
        // posted value.
        updateItemJob?.cancel()
        updateItemJob = viewModelScope.launch {
            option.cartItemId?.also {
                cartRepository.updateCartItem(
                    cartItemId = it,
                    itemCount = count,
                    cartStatus = cartStatus
                ).collect { resource ->
                    when (resource) {
                        is Failure -> showLoading.postValue(false)
                        is Loading -> showLoading.postValue(true)
                        is Success -> {
                            // The flag is cleared before the cart refresh is requested. The
                            // refresh's return value is not used here.
                            showLoading.postValue(false)
                            cartRepository.getCart()
                        }
                    }
                }
            }
        }
        // Returned immediately, while the request runs in the launched coroutine.
        return showLoading
    }
}
