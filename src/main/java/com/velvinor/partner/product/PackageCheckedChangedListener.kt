/*
 * Records a package's check state in the view model, then keeps the counter in step: checking at
 * zero sets the count to one, unchecking a non-zero count sets it to zero, each reported through
 * onCountChanged.
 */
package com.velvinor.partner.product

import com.velvinor.partner.packaging.PackageOptionView

class PackageCheckedChangedListener(
    private val fragment: ProductDetailsFragment,
    private val packageId: Int,
) : (Boolean, PackageOptionView) -> Unit {
    override fun invoke(isChecked: Boolean, option: PackageOptionView) {
        fragment.productDetailsViewModel.updateProductPackage(packageId, isChecked)
        if (isChecked && option.counter.count == 0) {
            option.counter.count = 1
            option.onCountChanged.invoke(1, option)
        } else if (!isChecked && option.counter.count != 0) {
            option.counter.count = 0
            option.onCountChanged.invoke(0, option)
        }
    }
}
