/*
 * Builds the package list for a product request from the current package selection, then opens the
 * request-confirm screen. Each selected package becomes a PackagesTemplate and also sends a
 * send-request analytics event, whose product type comes from the loaded product details. The list
 * is written to the request view model before navigation starts.
 */
package com.velvinor.partner.product

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.PackagesTemplate
import com.velvinor.partner.price.PackagePrice
import com.velvinor.partner.domain.ProductDetails
import com.velvinor.partner.domain.Success
import com.velvinor.partner.loyalty_discount_ui.findMainNavController

internal class SendRequestClickListener(
    private val fragment: ProductDetailsFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Reads the packages LiveData value directly, and a null value gives an empty list through
        // the trailing elvis.
        fragment.requestViewModel.requestPackageList = fragment.productDetailsViewModel._productPackages.value?.let { resource ->
            if (resource !is Success<Map<CartProductPackage, PackagePrice>>) {
                return@let emptyList<PackagesTemplate>()
            }
            // The product type stays an empty string unless the product details have loaded
            // successfully.
            var productDescription = ""
            val items: MutableList<Bundle> = mutableListOf()
            if(fragment.productDetailsViewModel._productDetails.value is Success<*>) {
                val productDetails = (fragment.productDetailsViewModel._productDetails.value as Success<*>).data as ProductDetails
                productDescription = productDetails.productDescription
            }
            // mapNotNullTo follows the map's iteration order and skips unselected packages; for
            // example, three packages with the second one unselected give two templates.
            resource.data.mapNotNullTo(mutableListOf<PackagesTemplate>(), { (cartProductPackage, _) ->
                if (!cartProductPackage.isSelected) {
                    return@mapNotNullTo null
                }
                items += bundleOf(
                    "package_id" to cartProductPackage.productPackage.id.toString(),
                    "quantity" to cartProductPackage.count.toString(),
                    "product_id" to cartProductPackage.productPackage.productId.toString()
                )
                // One analytics event is sent for each selected package, before its template is
                // created.
                fragment.productDetailsViewModel.analyticsService.onSendRequest(
                    source = AnalyticsService.ProductRequestSource.ORDER_SUMMARY,
                    productId = cartProductPackage.productPackage.productId.toString(),
                    skuId = cartProductPackage.productPackage.id.toString(),
                    quantity = cartProductPackage.count.toString(),
                    productType = productDescription
                )
                PackagesTemplate(
                    productId = cartProductPackage.productPackage.productId,
                    packageId = cartProductPackage.productPackage.id,
                    quantity = cartProductPackage.count
                )
            }).ifEmpty {
                // When packages are loaded but none is selected, a single template is sent
                // instead, with only the product id and with null package and quantity.
                listOf(
                    PackagesTemplate(
                        productId = fragment.productDetailsViewModel.productId,
                        packageId = null,
                        quantity = null
                    )
                )
            }
        } ?: emptyList()

        // Navigation happens whichever branch filled the list, including the empty one.
        fragment.navigation.navigateToRequestConfirm(fragment.findMainNavController())
    }
}
