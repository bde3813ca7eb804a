/*
 * Pairs one cart package with the delete callback, so the view can fire a no-argument remove
 * action that still reports which package to delete.
 */
package com.velvinor.partner.cart.delegate

import com.velvinor.partner.domain.CartProductPackage

internal class PackageDeleteAction(
    private val onPackageDeleteClicked: (productPackage: CartProductPackage) -> Unit,
    private val productPackage: CartProductPackage
) : () -> Unit {
    override fun invoke() {
        onPackageDeleteClicked.invoke(productPackage)
    }
}
