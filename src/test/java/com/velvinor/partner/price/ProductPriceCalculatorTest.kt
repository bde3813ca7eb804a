/*
 * Checks ProductPriceCalculator's package and total prices against hand-worked figures, and builds
 * its domain inputs as dynamic proxies over key-value maps rather than real objects.
 * calculateProductPackagePrices is tried both for a cart product and for product details with a
 * package list. calculateTotalPrice is tried for a category discount over two packages and for an
 * empty list.
 */
package com.velvinor.partner.price

import com.velvinor.partner.domain.CartProduct
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.ProductPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ProductPriceCalculatorTest {

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(vararg values: Pair<String, Any?>): T {
        val map = values.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            val key = m.name.removePrefix("get").replaceFirstChar { it.lowercase() }
            if (m.name == "hashCode") System.identityHashCode(map) else map[key]
        } as T
    }

    /**
     * The selected flag matters only to the product-details overload, so it defaults to false.
     */
    private fun cartPackage(price: Float, convertUnit: Float, count: Int, selected: Boolean = false): CartProductPackage =
        fake("productPackage" to fake<ProductPackage>("price" to price, "convertUnit" to convertUnit),
            "count" to count, "isSelected" to selected)

    /**
     * The five fields are compared within 1e-6 because Float inputs such as 18f do not widen to
     * exactly the Double values expected.
     */
    private fun assertPrice(expected: PackagePrice, actual: PackagePrice) {
        assertEquals(expected.subTotal, actual.subTotal, 1e-6)
        assertEquals(expected.discount, actual.discount, 1e-6)
        assertEquals(expected.tax, actual.tax, 1e-6)
        assertEquals(expected.pricePerUnit, actual.pricePerUnit, 1e-6)
        assertEquals(expected.applicableTax, actual.applicableTax, 1e-6)
    }

    @Test
    fun `package prices are before GST, the discount comes off them and GST is charged on what is left`() {
        val taxed = cartPackage(price = 100f, convertUnit = 2f, count = 2)
        val untaxed = cartPackage(price = 50f, convertUnit = 0f, count = 3)
        // Each product holds a single package, and its price is looked up in the result by that
        // same proxy instance.
        val product = fake<CartProduct>("productPackages" to listOf(taxed), "goodsAndServiceTax" to 18f, "discountRate" to 10f)
        val noTax = fake<CartProduct>("productPackages" to listOf(untaxed), "goodsAndServiceTax" to 0f, "discountRate" to 0f)

        // 2 × 100, 10% off = 20, GST 18% of 180 = 32.4, 100 per pack / 2 units = 50 a unit
        assertPrice(PackagePrice(200.0, 32.4, 20.0, 50.0, 18.0), ProductPriceCalculator.calculateProductPackagePrices(product)[taxed]!!)
        // No GST, no discount; a package without a unit conversion gives its own price per unit
        assertPrice(PackagePrice(150.0, 0.0, 0.0, 50.0, 0.0), ProductPriceCalculator.calculateProductPackagePrices(noTax)[untaxed]!!)
    }

    @Test
    fun `on the product screen only selected packages count, but each keeps its unit price`() {
        // With 5% GST and no discount, the selected pack gives 2 × 100 = 200 with tax 10. The
        // unselected one keeps pricePerUnit 200 / 2 = 100 but adds no subtotal or tax.
        val selected = cartPackage(price = 100f, convertUnit = 1f, count = 2, selected = true)
        val notSelected = cartPackage(price = 200f, convertUnit = 2f, count = 4)
        val details = fake<ProductDetails>("goodsAndServiceTax" to 5f, "discountRate" to 0f)

        val prices = ProductPriceCalculator.calculateProductPackagePrices(details, listOf(selected, notSelected))

        assertPrice(PackagePrice(200.0, 10.0, 0.0, 100.0, 5.0), prices[selected]!!)
        assertPrice(PackagePrice(0.0, 0.0, 0.0, 100.0, 5.0), prices[notSelected]!!)
    }

    @Test
    fun `category discount applies to the discounted subtotal and not to the tax`() {
        // PackagePrice takes its values in the order subTotal, tax, discount, pricePerUnit and
        // applicableTax. Here the subtotals are 600 and 400, the taxes 30 and 20 and the discounts
        // 60 and 40.
        val total = ProductPriceCalculator.calculateTotalPrice(
            listOf(PackagePrice(600.0, 30.0, 60.0, 1.0, 5.0), PackagePrice(400.0, 20.0, 40.0, 1.0, 5.0)), 10f
        )
        // 1000 − 100 = 900; 10% of 900 = 90; 900 + 50 − 90 = 860
        assertEquals(TotalProductPrice(1000.0, 50.0, 100.0, 860.0, 90.0), total)
        // An empty list gives all zeros even with a 10% category discount.
        assertEquals(TotalProductPrice(0.0, 0.0, 0.0, 0.0, 0.0), ProductPriceCalculator.calculateTotalPrice(emptyList(), 10f))
    }
}
