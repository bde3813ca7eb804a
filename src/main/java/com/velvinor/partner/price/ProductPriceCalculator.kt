package com.velvinor.partner.price

import com.velvinor.partner.domain.CartProduct
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.ProductDetails

/**
 * Prices of packages. A package's price is before GST (shown "+ GST"); the product's discount rate
 * is taken off it, and GST at the product's rate is then charged on the discounted amount.
 */
object ProductPriceCalculator {

    /** Prices of every package of a cart product at its count, in the product's order. */
    fun calculateProductPackagePrices(product: CartProduct): Map<CartProductPackage, PackagePrice> =
        product.productPackages.associateWith { cartPackage ->
            packagePrice(cartPackage, cartPackage.count, product.goodsAndServiceTax, product.discountRate)
        }

    /**
     * Prices of a product's packages on its details screen: only selected packages count towards
     * the amounts; every package keeps its unit price.
     */
    fun calculateProductPackagePrices(
        product: ProductDetails,
        packages: Collection<CartProductPackage>
    ): Map<CartProductPackage, PackagePrice> =
        packages.associateWith { cartPackage ->
            packagePrice(
                cartPackage,
                if (cartPackage.isSelected) cartPackage.count else 0,
                product.goodsAndServiceTax,
                product.discountRate
            )
        }

    /** Sums the package prices of one product and takes the category discount (percent) off. */
    fun calculateTotalPrice(prices: Collection<PackagePrice>, categoryDiscount: Float): TotalProductPrice {
        val subTotal = prices.sumOf { it.subTotal }
        val tax = prices.sumOf { it.tax }
        val discount = prices.sumOf { it.discount }
        val discounted = subTotal - discount
        val category = discounted * categoryDiscount / 100
        return TotalProductPrice(subTotal, tax, discount, discounted + tax - category, category)
    }

    private fun packagePrice(
        cartPackage: CartProductPackage,
        count: Int,
        gstRate: Float,
        discountRate: Float
    ): PackagePrice {
        val productPackage = cartPackage.productPackage
        val priceBeforeTax = productPackage.price.toDouble()
        val subTotal = priceBeforeTax * count
        val discount = subTotal * discountRate / 100.0
        val tax = (subTotal - discount) * gstRate / 100.0
        val convertUnit = productPackage.convertUnit.toDouble()
        val pricePerUnit = if (convertUnit > 0) priceBeforeTax / convertUnit else priceBeforeTax
        return PackagePrice(subTotal, tax, discount, pricePerUnit, gstRate.toDouble())
    }
}
