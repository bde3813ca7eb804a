/*
 * Sets up a header row for category search results. When the holder is created, it clears the top
 * margin and installs a click listener that calls the supplied callback. On each bind, it shows
 * the category path and an optional image.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue.model.CatalogueCategorySearchHeaderItem
import com.velvinor.partner.catalogue_ui.databinding.CatalogueHeaderItemBinding

internal class CategorySearchHeaderItemBlock(private val onCategoryHeaderClicked: () -> Unit) :
		(AdapterDelegateViewBindingViewHolder<CatalogueCategorySearchHeaderItem, CatalogueHeaderItemBinding>) -> Unit {

	override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CatalogueCategorySearchHeaderItem, CatalogueHeaderItemBinding>) {
		with(holder) {
			// This runs once per holder rather than per bind, and the root's params must be
			// RecyclerView.LayoutParams.
			binding.root.updateLayoutParams<RecyclerView.LayoutParams> { topMargin = 0 }

			bind {
				// The levels are joined with " > ", so ["Food", "Dairy"] becomes "Food > Dairy"
				// before it fills the string resource.
				binding.head.text = holder.context.resources.getString(
						R.string.catalogue_search_product_category_head_text,
						item.categoriesNameLevelList.joinToString(separator = " > ")
				)

				if (item.image != null) {
					binding.image.load(item.image)
					binding.image.visibility = View.VISIBLE
				} else {
					// GONE hides any image left by an earlier bind of this recycled view and frees
					// its space.
					binding.image.visibility = View.GONE
				}
			}

			holder.binding.root.setOnClickListener {
				onCategoryHeaderClicked.invoke()
			}
		}
	}
}
