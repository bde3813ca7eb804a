/*
 * Sets up a root category row. Each bind fills the name, a pluralised product count, an optional
 * discount label and an image with a placeholder. The click listener is set once per holder and
 * hands the bound item to the callback.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.model.CatalogueRootCategoryItemModel
import com.velvinor.partner.catalogue_ui.databinding.CatalogueRootCategoryItemBinding

class ProductCategoryRootItemBlock(private val clickListener: (CatalogueRootCategoryItemModel) -> Unit) :
		(AdapterDelegateViewBindingViewHolder<CatalogueRootCategoryItemModel, CatalogueRootCategoryItemBinding>) -> Unit {

	override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CatalogueRootCategoryItemModel, CatalogueRootCategoryItemBinding>) {
		with(holder) {
			bind {
				val context = holder.binding.root.context
				// productCount chooses the plural form, and its string value fills the format
				// argument.
				val productsCountLabel =
						context.resources.getQuantityString(R.plurals.product_count, item.productCount, item.productCount.toString())
				binding.categoryName.text = item.name
				binding.categoryProductsCount.text = productsCountLabel

				// Only a positive discount shows the label. For example, 10.0 prints as "10"
				// through %.0f, and 12.5 prints as "12.5" through %s.
				if (item.discount > .0f) {
					binding.discountLabel.visibility = View.VISIBLE
					// Whole discounts are shown without decimals
					binding.discountLabel.text = context.resources.getString(
							R.string.product_rewards_label,
							String.format(if (item.discount % 1.0 == 0.0) "%.0f" else "%s", item.discount)
					)
				} else {
					binding.discountLabel.visibility = View.GONE
				}

				// The same placeholder drawable covers both the loading and failed states.
				binding.categoryImage.load(item.image) {
					error(R.drawable.product_image_placeholder)
					placeholder(R.drawable.product_image_placeholder)
					crossfade(true)
				}
			}

			holder.binding.root.setOnClickListener {
				// holder.item is read at click time, so after recycling the callback gets the
				// model bound now, not the one from creation.
				clickListener.invoke(holder.item)
			}
		}
	}
}
