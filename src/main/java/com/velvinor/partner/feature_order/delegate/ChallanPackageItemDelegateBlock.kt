/*
 * Binds a challan package row from the item's challanPackage. The image loads through Coil with
 * the bilty placeholder drawable, the sku and company fill the text fields, and the total price is
 * formatted as currency. As an object it holds no state, so one instance serves every row.
 */
package com.velvinor.partner.feature_order.delegate

import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.currency.Currency
import com.ocd.salesbee.R
import com.velvinor.partner.feature_order.databinding.ChallanPackageItemBinding
import com.velvinor.partner.feature_order.model.ChallanPackageItem

internal object ChallanPackageItemDelegateBlock :
    (AdapterDelegateViewBindingViewHolder<ChallanPackageItem, ChallanPackageItemBinding>) -> Unit {
    override fun invoke(viewHolder: AdapterDelegateViewBindingViewHolder<ChallanPackageItem, ChallanPackageItemBinding>) {
        viewHolder.bind {
            // Coil shows the fallback drawable when the data is null and the error drawable when
            // loading fails.
            viewHolder.binding.image.load(viewHolder.item.challanPackage.image) {
                placeholder(R.drawable.bilty_image_placeholder)
                error(R.drawable.bilty_image_placeholder)
                fallback(R.drawable.bilty_image_placeholder)
                crossfade(true)
            }
            viewHolder.binding.name.text = viewHolder.item.challanPackage.sku
            viewHolder.binding.company.text = viewHolder.item.challanPackage.company
            // Unlike a challan, a package not yet shipped shows the pending string rather than
            // generated.
            viewHolder.binding.status.setText(
                if (viewHolder.item.challanPackage.isShipped) {
                    R.string.challan_status_shipped
                } else {
                    R.string.challan_package_status_pending
                }
            )
            viewHolder.binding.price.text =
                Currency.formatCurrency(viewHolder.item.challanPackage.totalPrice, false)
        }
    }
}
