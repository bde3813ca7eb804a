/*
 * Binds one order-package row in a list built with the AdapterDelegates view-binding DSL. invoke
 * receives a view holder, casts it to the typed holder and registers an OrderPackageItemBinder,
 * which carries both callbacks, as the holder's bind block. bindStatus is a separate static step
 * that sets the row's look from the package's review and discard flags.
 */
package com.velvinor.partner.feature_order.delegate

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.domain.OrderPackage
import com.velvinor.partner.feature_order.databinding.OrdersPackageItemViewBinding
import com.velvinor.partner.feature_order.model.OrdersPackageItem

/**
 * Both callbacks are only passed on to OrderPackageItemBinder; this class never calls them itself.
 */
class OrderItemDelegateBinder(
    private val onReviewButtonClicked: (index: Int) -> Unit,
    private val onOrderDetailsClicked: (selectedOrder: OrdersPackageItem) -> Unit

): (Any) -> Unit {

    override fun invoke(viewHolder: Any) {
        // Because of generic erasure, the cast checks only the holder class, so a holder with
        // other item or binding types would fail later, when its item or binding is used.
        val holder = viewHolder as AdapterDelegateViewBindingViewHolder<OrdersPackageItem, OrdersPackageItemViewBinding>
        // bind only stores the block, and the library runs it each time this holder gets an item,
        // so one OrderPackageItemBinder serves every bind of the holder.
        holder.bind(
            OrderPackageItemBinder(
                holder,
                onReviewButtonClicked,
                onOrderDetailsClicked
            )

        )
    }

    companion object {
        // Shows the review button for pending reviews, greys out discarded items and resets the rest.
        fun bindStatus(
            holder: AdapterDelegateViewBindingViewHolder<OrdersPackageItem, OrdersPackageItemViewBinding>,
            orderPackage: OrderPackage
        ) {
            // pendingReview is tested first, so a package that is both pending review and
            // discarded is drawn as pending.
            if (orderPackage.pendingReview) {
                holder.binding.reviewButton.visibility = View.VISIBLE
                holder.binding.chevron.visibility = View.GONE
                holder.binding.quantityView.root.visibility = View.VISIBLE
                holder.binding.quantityView.quantityChangedText.visibility = View.VISIBLE
                holder.binding.quantityView.itemCancelledText.visibility = View.GONE
                val color = ContextCompat.getColor(holder.context, R.color.neutrals_black_light)
                holder.binding.image.alpha = 1f
                holder.binding.image.clearColorFilter()
                holder.binding.name.setTextColor(color)
                holder.binding.sku.setTextColor(color)
                holder.binding.company.setTextColor(color)
            } else {
                // Each branch sets every property the other branches change, so a recycled holder
                // keeps nothing from its previous item. The plain branch hides quantityView.root,
                // and that also hides the two texts it leaves alone.
                if (orderPackage.isDiscarded()) {
                    holder.binding.quantityView.root.visibility = View.VISIBLE
                    holder.binding.quantityView.quantityChangedText.visibility = View.GONE
                    holder.binding.quantityView.itemCancelledText.visibility = View.VISIBLE
                    holder.binding.chevron.visibility = View.GONE
                    val color = ContextCompat.getColor(holder.context, R.color.neutrals_grey_600)
                    // The 0.8 alpha and grey OVERLAY tint dim the image, and the other branches
                    // undo both by restoring alpha 1 and clearing the filter.
                    holder.binding.image.alpha = 0.8f
                    holder.binding.image.setColorFilter(
                        ContextCompat.getColor(holder.context, R.color.neutrals_grey_600_transparent),
                        PorterDuff.Mode.OVERLAY
                    )
                    holder.binding.name.setTextColor(color)
                    holder.binding.sku.setTextColor(color)
                    holder.binding.company.setTextColor(color)
                } else {
                    val color = ContextCompat.getColor(holder.context, R.color.neutrals_black_light)
                    holder.binding.image.clearColorFilter()
                    holder.binding.image.alpha = 1f
                    holder.binding.name.setTextColor(color)
                    holder.binding.sku.setTextColor(color)
                    holder.binding.company.setTextColor(color)
                    holder.binding.quantityView.root.visibility = View.GONE
                    holder.binding.chevron.visibility = View.VISIBLE
                }
                // This runs for both non-pending branches, so the review button shows only when
                // pendingReview is true.
                holder.binding.reviewButton.visibility = View.GONE
            }
        }
    }
}
