package com.velvinor.partner.product

import androidx.core.view.isVisible
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.Success
import com.velvinor.partner.packaging.PackageOptionView
import com.velvinor.partner.price.PackagePrice

class PackageOptionBinder(
    private val productPackage: CartProductPackage,
    private val price: PackagePrice,
    private val fragment: ProductDetailsFragment,
    private val packageId: Int,
) : (PackageOptionView) -> Unit {
    override fun invoke(option: PackageOptionView) {
        option.counter.count = productPackage.count
        option.skuHead = productPackage.productPackage.sku
        // GST label shows only when some tax applies, and a tax of zero hides it.
        option.setGstLabel(price.applicableTax > 0)
        // Unit price followed by base unit, e.g. base unit "kg" gives "<formatted price>/kg";
        // a package out of stock says so in its place, and its counter is disabled.
        if (productPackage.isAvailable) {
            option.priceText = Currency.formatCurrency(price.pricePerUnit, false) + "/" + productPackage.productPackage.baseUnit
        }
        option.disableProduct = !productPackage.isAvailable

        option.isOptionChecked = productPackage.isSelected
        // Listeners are attached after the initial count and checked state are applied.
        option.onCountChanged = PackageCountChangedListener(fragment, packageId)
        option.onCheckedChanged = PackageCheckedChangedListener(fragment, packageId)
        // Read once at bind time. If details are not yet Success, price and GST stay visible.
        val productDetail = fragment.productDetailsViewModel._productDetails.value
        // Price and GST label are hidden for products described as "C"
        if (productDetail is Success && productDetail.data?.productDescription == "C") {
            option.binding.optionPrice.isVisible = false
            option.binding.gstLabel.isVisible = false
        }
    }
}
