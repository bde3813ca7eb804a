/*
 * Switches from the product request sheet to the decline sheet. It closes the request sheet, fills
 * the decline sheet with the request's image, accepted quantity, SKU, company and unit price, and
 * then opens it. The resource must be a Success, or the cast throws after the request sheet has
 * already closed.
 */
package com.velvinor.partner.notifications

import coil.load
import com.ocd.salesbee.R
import com.velvinor.partner.currency.Currency
import com.velvinor.partner.domain.ProductRequestDetail
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success

class ProductRequestDialogOpener(
    private val fragment: AllNotificationsFragment,
    private val resource: Resource<ProductRequestDetail>
) : () -> Unit {
    override fun invoke() {
        fragment.binding.orderRequest.close()
        fragment.binding.declineRequest.apply {
            // The handler gets this same resource, so a decline sent from this sheet targets this
            // request's id.
            onDeclineClick = ProductDeclineHandler(fragment, resource)
            val detail = (resource as Success).data
            binding.productImage.load(detail.productImage) {
                placeholder(R.drawable.product_image_placeholder)
                error(R.drawable.product_image_placeholder)
                fallback(R.drawable.product_image_placeholder)
                crossfade(true)
            }
            binding.quantity.text = context.getString(R.string.label_quantity_short, detail.acceptedQuantity)
            binding.name.text = detail.productSKU
            binding.company.text = detail.companyName
            // Joins the formatted price and the unit with a slash, so a unit of kg gives
            // "<price>/kg".
            binding.price.text = context.getString(
                R.string.label_price,
                Currency.formatCurrency(detail.basicPrice, false) + "/" + detail.productUnit
            )
        }
        fragment.binding.declineRequest.open()
    }
}
