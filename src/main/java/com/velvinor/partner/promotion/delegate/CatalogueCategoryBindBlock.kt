/*
 * Fills one category row: it wires the click callback, shows the name and a plural-aware product
 * count, and starts an asynchronous image load. The adapter calls the block with the payload list
 * on each bind, and every value is read from the holder's current item.
 */
package com.velvinor.partner.promotion.delegate

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.ocd.salesbee.R
import com.velvinor.partner.catalogue_ui.databinding.CatalogueCategoryItemBinding
import com.velvinor.partner.promotion.model.PromotionProductCategoryItem

class CatalogueCategoryBindBlock
    (private val
     holder: com.hannesdorfmann.
     adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<PromotionProductCategoryItem,
             CatalogueCategoryItemBinding>,
     private val
     onProductCategoryClickListener: Function1<PromotionProductCategoryItem,
             Unit>) :
    Function1<List<Any>, Unit> {
        override fun invoke(p1: List<Any>) {
            // The lambda reads holder.item at click time, so a recycled row reports the item it is
            // bound to when tapped.
            holder.binding.root.setOnClickListener { onProductCategoryClickListener(holder.item) }
    val count: Int = holder.item.productCount
    // The count picks the plural form under the locale's rules and, as text, fills the format
    // argument; under English rules 1 and 3 select different forms.
    val productCount =
        holder.binding.root.context.resources.getQuantityString(R.plurals.product_count,
            count,
            count.toString())
    holder.binding.categoryName.text = holder.item.name
    holder.binding.categoryProductsCount.text = productCount
    updateImage(holder.binding.categoryImage, holder.item.image)
}

// A null imageData shows the fallback, a failed load shows the error drawable, and all three cases
// use the loading placeholder.
fun updateImage(imageView: ImageView, imageData: String?) {
    val loader = imageView.context.imageLoader
    val request = ImageRequest.Builder(imageView.context)
        .data(imageData)
        .crossfade(true)
        .target(imageView)
        .placeholder(R.drawable.product_image_placeholder)
        .error(R.drawable.product_image_placeholder)
        .fallback(R.drawable.product_image_placeholder)
        .build()
    loader.enqueue(request)
    }
}
