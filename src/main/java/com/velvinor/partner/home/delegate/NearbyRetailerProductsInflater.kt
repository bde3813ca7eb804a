/*
 * Builds the binding for nearby-retailer product rows using the caller's inflater and parent; no
 * binder for these rows appears among these files.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeNearbyRetailerProductsItemBinding

internal object NearbyRetailerProductsInflater : (LayoutInflater, ViewGroup) -> HomeNearbyRetailerProductsItemBinding {
    /**
     * Passing false keeps the new view unattached, so parent only provides layout parameters.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeNearbyRetailerProductsItemBinding =
        HomeNearbyRetailerProductsItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
