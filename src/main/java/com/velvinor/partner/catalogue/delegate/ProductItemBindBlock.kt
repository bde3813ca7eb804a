/*
 * Binds a product row from the holder's current item each time it is called, ignoring the payload.
 * It sets the text fields and the image with a placeholder, then a dispatch label chosen by the
 * ordinal of dispatchLabel.
 */
package com.velvinor.partner.catalogue.delegate

import android.graphics.Typeface
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.model.CatalogueProductItemModel
import com.velvinor.partner.catalogue_ui.databinding.CatalogueProductItemBinding

internal class ProductItemBindBlock(private val viewHolder: AdapterDelegateViewBindingViewHolder<CatalogueProductItemModel, CatalogueProductItemBinding>) :
		(List<Any>) -> Unit {
	override fun invoke(payload: List<Any>) {
		viewHolder.binding.productName.text = viewHolder.item.name
		viewHolder.binding.productCompany.text = viewHolder.item.company
		viewHolder.binding.price.text = viewHolder.item.pricePerUnit

		viewHolder.binding.productImage.load(viewHolder.item.image) {
			error(R.drawable.product_image_placeholder)
			placeholder(R.drawable.product_image_placeholder)
			crossfade(true)
		}

		// 0: dispatched immediately, 1: within a range of days, 2: on request
		when (viewHolder.item.dispatchLabel.ordinal) {
			// Ordinals outside 0..2 match no branch, so the label keeps whatever an earlier bind
			// left on it.
			0 ->
				viewHolder.binding.dispatchLabel.bindImmediatelyLabel()
			// The pair's first and second values are passed as the two ends of the range.
			1 ->
				with(viewHolder.binding.dispatchLabel) {
					bindDaysRangeLabel(
							viewHolder.item.dispatchDays.first,
							viewHolder.item.dispatchDays.second
					)
				}
			// The on-request case sets the label's inner views directly: it disables the icon,
			// shows the request title and uses a normal-weight sans-serif typeface.
			2 ->
				with(viewHolder.binding.dispatchLabel) {
					binding.icon.isEnabled = false
					binding.text.text = context.getString(R.string.available_request_title)
					binding.text.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
				}
		}
	}
}
