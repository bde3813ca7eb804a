/*
 * Renders the packaging options section from a resource that maps each cart package to its price.
 * A non-empty success binds one option view per package, removes views for packages that are gone,
 * attaches the add-to-cart and send-request actions, drops the loading placeholder and shows the
 * subtotal; an empty map hides the section. Loading clears the options and shows a placeholder
 * row. A RETRY failure shows a retry button, and any other failure hides the section. The
 * container's loadingView field links the loading branch to the success branch.
 */
package com.velvinor.partner.product

import android.view.LayoutInflater
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ocd.salesbee.R
import com.velvinor.partner.domain.CartProductPackage
import com.velvinor.partner.domain.Failure
import com.velvinor.partner.domain.FailureType
import com.velvinor.partner.domain.Loading
import com.velvinor.partner.domain.Resource
import com.velvinor.partner.domain.Success
import com.velvinor.partner.price.PackagePrice

internal class PackagesObserver(
    private val fragment: ProductDetailsFragment
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val resource = t as Resource<Map<CartProductPackage, PackagePrice>>?
        if (resource is Success) {
            val data = resource.data
            if (data.isNotEmpty()) {
                // Each entry gets a PackageOptionBinder holding the package, its price, the
                // fragment and the package id, and that id is also the key passed to bindOption.
                data.forEach { (cpp: CartProductPackage, price: PackagePrice) ->
                    val id = cpp.productPackage.id
                    fragment.binding.packagingOptionsContent.packagingOptions.bindOption(
                        id,
                        PackageOptionBinder(
                            cpp,
                            price, fragment, id
                        )
                    )
                }
                val packagesOptions =
                    fragment.binding.packagingOptionsContent.packagingOptions
                val presentPackageIds = data.keys.map { it.productPackage.id }
                // option views whose package is no longer offered get removed
                val absentPackageIds = packagesOptions.children.map { it.id }.toMutableList()
                absentPackageIds.removeAll(presentPackageIds)
                if (absentPackageIds.isNotEmpty()) {
                    for (id: Int in absentPackageIds) {
                        packagesOptions.removeView(packagesOptions.findViewById(id))
                    }
                }
                // Click actions are attached here, after the options are bound, on each non-empty
                // success.
                fragment.binding.addToCartButton.onAddToCartClicked =
                    AddSelectedPackagesAction(fragment)
                fragment.binding.sendRequest.setOnClickListener(
                    SendRequestClickListener(
                        fragment
                    )
                )
                fragment.binding.packagingOptionsContent.packagingOptions.isVisible = true
                val packagingOptions = fragment.binding.packagingOptionsContent.packagingOptions
                // The placeholder added by the loading branch is removed once and the field is
                // cleared, so a later success finds null and skips this step.
                packagingOptions.loadingView?.let {
                    packagingOptions.loadingView = null
                    packagingOptions.removeView(it)
                }
                fragment.binding.packagingOptionsContent.rootView.isVisible = true
                fragment.binding.packagingOptionsContent.retryButton.isVisible = false
                fragment.binding.subTotalContent.rootView_.isVisible = true
            } else {
                // An empty package map is handled like a non-retry failure and hides the whole
                // packaging section.
                fragment.hidePackagingOptions()
            }
        } else if (resource is Loading) {
            fragment.binding.packagingOptionsContent.packagingOptions.isVisible = true
            // Clearing all children also discards previously bound options, so the next success
            // binds every package again.
            fragment.binding.packagingOptionsContent.packagingOptions.removeAllViews()
            val packagingOptions = fragment.binding.packagingOptionsContent.packagingOptions
            // The placeholder is inflated without being attached to the parent, then added
            // explicitly, and its reference is kept so the success branch can remove it.
            packagingOptions.loadingView =
                LayoutInflater.from(packagingOptions.context).inflate(
                    R.layout.package_option_loading,
                    packagingOptions,
                    false
                ).also { packagingOptions.addView(it) }
            fragment.binding.packagingOptionsContent.rootView.isVisible = true
            fragment.binding.packagingOptionsContent.retryButton.isVisible = false
            // The subtotal stays hidden while packages load and is shown again by a non-empty
            // success.
            fragment.binding.subTotalContent.rootView_.isVisible = false
        } else if (resource is Failure) {
            // Only RETRY failures get a retry button; any other failure type hides the section,
            // like an empty result.
            if (resource.failureType == FailureType.RETRY) {
                fragment.binding.packagingOptionsContent.rootView.isVisible = true
                fragment.binding.packagingOptionsContent.packagingOptions.isVisible = false
                fragment.binding.packagingOptionsContent.retryButton.isVisible = true
                fragment.binding.subTotalContent.rootView_.isVisible = false
                // The retry listener reloads package details through the product details view
                // model.
                fragment.binding.packagingOptionsContent.retryButton.setOnClickListener(
                    RetryClickListener(
                        fragment
                    )
                )
            } else {
                fragment.hidePackagingOptions()
            }
        }
    }
}
