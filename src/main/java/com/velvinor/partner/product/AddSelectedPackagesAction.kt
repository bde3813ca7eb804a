/*
 * Adds the selected packages of the shown product to the cart, using the product details and
 * package prices already loaded in the view model; if packages are not loaded it does nothing.
 */
package com.velvinor.partner.product

import androidx.lifecycle.viewModelScope
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.price.PackagePrice
import kotlinx.coroutines.launch

class AddSelectedPackagesAction(private val fragment: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.productDetailsViewModel
        // Throws IllegalArgumentException unless product details have loaded successfully, so the
        // cast below holds.
        require(viewModel._productDetails.value != null && viewModel._productDetails.value is Success<*>)
        val productDetails = (viewModel._productDetails.value!! as Success).data
        val packageInfo: Resource<Map<CartProductPackage, PackagePrice>>? = viewModel._productPackages.value
        if (packageInfo is Success) {
            viewModel._cartUpdated.value = Loading()
            // Cancelling any earlier job first leaves only the latest add running on repeated
            // taps.
            viewModel.addSelectedPackagesJob?.cancel()
            viewModel.addSelectedPackagesJob = viewModel.viewModelScope.launch {
                viewModel.addSelectedPackagesToCart(packageInfo, product = productDetails)
            }
        }
    }
}
