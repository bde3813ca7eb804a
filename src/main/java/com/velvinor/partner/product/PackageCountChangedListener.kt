/*
 * Records a package's new count in the view model and leaves the option checked only while that
 * count is above zero.
 */
package com.velvinor.partner.product

import com.velvinor.partner.packaging.PackageOptionView

class PackageCountChangedListener(
    private val fragment: ProductDetailsFragment,
    private val packageId: Int,
) : (Int, PackageOptionView) -> Unit {
    override fun invoke(newCount: Int, option: PackageOptionView) {
        fragment.productDetailsViewModel.updateProductPackage(packageId, count = newCount)
        option.isOptionChecked = newCount > 0
    }
}
