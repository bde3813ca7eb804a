/*
 * Sets up the notification count row's view holder by registering a
 * ProductRequestNotificationCountBinder as its bind callback, handing it the click callback this
 * class receives.
 */
package com.velvinor.partner.home.delegate

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomeNotificationRequestCountItemBinding
import com.velvinor.partner.home.model.HomeNotificationCountItem

internal class ProductRequestNotificationBinder(
    private val onNotificationItemCountClicked: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomeNotificationCountItem, HomeNotificationRequestCountItemBinding>) -> Unit {
    override operator fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<HomeNotificationCountItem, HomeNotificationRequestCountItemBinding>,
    ) {
        // bind only registers the callback, and the adapter runs it on each bind once holder.item
        // is set.
        holder.bind(ProductRequestNotificationCountBinder(holder, onNotificationItemCountClicked))
    }
}
