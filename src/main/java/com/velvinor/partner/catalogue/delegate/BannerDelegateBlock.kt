/*
 * Binds a banner row to its discount items and ties the banner animation to window attachment. An
 * item with discounts passes them to the banner view, which is shown at wrap-content height. An
 * empty list leaves the row invisible at zero height. The animation starts on attach and stops on
 * detach.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.catalogue.model.CatalogueBannerItem
import com.velvinor.partner.loyalty_discount_ui.databinding.DiscountAnimatedBannerBinding

internal object BannerDelegateBlock : (AdapterDelegateViewBindingViewHolder<CatalogueBannerItem, DiscountAnimatedBannerBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CatalogueBannerItem, DiscountAnimatedBannerBinding>) {
        holder.bind {
            val items = holder.item.discountItems
            if (items.isNotEmpty()) {
                holder.binding.rootView.bindDiscountItems(items)
                holder.binding.rootView.visibility = View.VISIBLE
                // Height is reset to wrap content on every bind because a recycled holder may
                // still carry the zero height set by the empty branch below.
                holder.binding.rootView.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                // Keep the banner in the list but collapse it while there is nothing to show
                holder.binding.rootView.visibility = View.INVISIBLE
                holder.binding.rootView.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = 0.getDp()
                }
            }
        }
        holder.onViewAttachedToWindow {
            holder.binding.rootView.startBannerAnimation(true)
        }
        holder.onViewDetachedFromWindow {
            holder.binding.rootView.stopBannerAnimation()
        }
    }
}
