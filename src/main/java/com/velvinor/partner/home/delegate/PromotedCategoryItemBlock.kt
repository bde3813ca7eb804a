/*
 * Sets up a holder for a promoted category row: it builds a product adapter from a product
 * delegate and a loading delegate, shows it in a horizontal list, and passes both holder and
 * adapter to PromotedCategoryItemsBinder for binding. The click callback given to the constructor
 * goes unchanged to the product delegate.
 */
package com.velvinor.partner.home.delegate

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.home.databinding.HomePromotedCategoryItemBinding
import com.velvinor.partner.home.model.HomePromotedCategoryItem

class PromotedCategoryItemBlock(
    private val onPromotedCategoryProductItemClicked: (itemId: Int, itemTitle: String, itemPrice: String, priceCurrency: String, imageUrl: String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<HomePromotedCategoryItem, HomePromotedCategoryItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomePromotedCategoryItem, HomePromotedCategoryItemBinding>) {
        val productAdapter = ListDelegationAdapter(
            HomeItemDelegateFactory.createProductItemDelegate(
                source = "",
                onProductItemClicked = onPromotedCategoryProductItemClicked
            ),
            HomeItemDelegateFactory.createProductLoadingItemDelegate()
        )

        with(holder.binding.productsList) {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = productAdapter
        }

        // Each invoke builds its own adapter, and the binder receives that same instance, so the
        // binder feeds the list set up just above.
        holder.bind((PromotedCategoryItemsBinder(holder, productAdapter)))
    }
}
