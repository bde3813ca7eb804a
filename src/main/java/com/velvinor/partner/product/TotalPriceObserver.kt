/*
 * Shows the product screen's price breakdown from each TotalProductPrice: the products price, GST,
 * amount to pay and a computed subtotal. The special-discount and regular-discount rows appear
 * only when their amounts are non-zero. At the end it hides the whole subtotal block when the
 * loaded details have productDescription "C", so that check overrides the rows set above.
 */
package com.velvinor.partner.product

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.Success
import com.velvinor.partner.price.TotalProductPrice

internal class TotalPriceObserver(
    private val fragment: ProductDetailsFragment
) : Observer<Any> {

    override fun onChanged(t: Any) {
        val totalProductPrice = t as TotalProductPrice
        // The shown subtotal is computed here, not taken from price: subTotal plus tax minus
        // discount, so 1000 + 180 - 50 = 1130; categoryDiscount is not subtracted.
        val subtotalValue = totalProductPrice.subTotal + totalProductPrice.tax - totalProductPrice.discount

        fragment.binding.subTotalContent.productsPrice.text = Currency.formatCurrency(totalProductPrice.subTotal, true)
        fragment.binding.subTotalContent.gstPrice.text = Currency.formatCurrency(totalProductPrice.tax, true)
        fragment.binding.subTotalContent.payPrice.text = Currency.formatCurrency(totalProductPrice.price, true)
        fragment.binding.subTotalContent.subTotalPrice.text = Currency.formatCurrency(subtotalValue, true)
        // The comparison with 0.0 is exact, so any non-zero value, including a negative one, shows
        // the row with a minus sign in front of the formatted amount.
        if(totalProductPrice.categoryDiscount != 0.0) {
            fragment.binding.subTotalContent.specialDiscount.text = "-" +
                    Currency.formatCurrency(
                        totalProductPrice.categoryDiscount,
                        true
                    )
            fragment.binding.subTotalContent.successContainer.isVisible = true
            fragment.binding.subTotalContent.specialDiscount.isVisible = true
            fragment.binding.subTotalContent.view.isVisible = true
        } else {
            Currency.formatCurrency(totalProductPrice.categoryDiscount, true)
            fragment.binding.subTotalContent.successContainer.isVisible = false
            fragment.binding.subTotalContent.specialDiscount.isVisible = false
            fragment.binding.subTotalContent.view.isVisible = false
        }
        // The regular discount row follows the same rule, independently of the special discount.
        if (totalProductPrice.discount != 0.0) {
            fragment.binding.subTotalContent.discountPrice.text = "-" +
                    Currency.formatCurrency(
                        totalProductPrice.discount,
                        true
                    )
            fragment.binding.subTotalContent.discountLabel.isVisible = true
            fragment.binding.subTotalContent.discountPrice.isVisible = true
        } else {
            fragment.binding.subTotalContent.discountLabel.isVisible = false
            fragment.binding.subTotalContent.discountPrice.isVisible = false
        }
        // Only a successful details value with productDescription "C" hides the block; in every
        // other case the visibility set elsewhere is left as it is.
        fragment.productDetailsViewModel._productDetails.value?.let {
            if (it is Success<*> && (it.data as ProductDetails).productDescription == "C") {
                fragment.binding.subTotalContent.rootView_.isVisible = false
            }
        }
    }
}
