/*
 * Configures a holder for a swipeable promotion banner, which is a ViewPager2 fed by a page
 * delegate, with margin decoration, a page indicator and a progress view. Setup that does not
 * depend on the item runs once per invoke. The bind lambda then switches between the loading and
 * loaded states on every bind. When the item is loaded, its banner list replaces the adapter items
 * wholesale, and the page transformer is applied only when there are two or more banners.
 */
package com.velvinor.partner.home.delegate

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.lib_ui.utils.getDp
import com.velvinor.partner.domain.PromotionBannerItem
import com.velvinor.partner.home.databinding.HomePromotionBannerBinding
import com.velvinor.partner.home.model.HomePromotionBanner
import com.velvinor.partner.home.ui.HorizontalMarginItemDecoration

class PromotionBannerBlock(
    private val onPromotionItemClicked: (PromotionBannerItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomePromotionBanner, HomePromotionBannerBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomePromotionBanner, HomePromotionBannerBinding>) {
        // The two getDp values add up to the transformer's translation factor, so 32 plus 16 gives
        // 48 before conversion.
        val nextItemOverlap = 32.getDp()
        val itemHorizontalMargin = 16.getDp()

        val promotionBannerAdapter = ListDelegationAdapter<List<PromotionBannerItem>>(
            HomeItemDelegateFactory.createPromotionBannerPageDelegate(
                onPromotionItemClicked = onPromotionItemClicked
            )
        )

        // Only used when more than one banner is shown
        val pageTransformer by lazy {
            PromotionBannerPageTransformer(
                translationFactor = nextItemOverlap + itemHorizontalMargin,
            )
        }

        with(holder.binding.promotionBanner) {
            adapter = promotionBannerAdapter
            // Keeps one page on each side laid out, so the neighbour that the transformer shifts
            // is already built.
            offscreenPageLimit = 1
            addItemDecoration(HorizontalMarginItemDecoration(margin = itemHorizontalMargin))
        }

        with(holder.binding) {
            // ViewPager2 holds an internal RecyclerView child, and turning off its nested
            // scrolling keeps its swipes from driving an enclosing scrolling parent.
            indicator.attachToViewPager2(promotionBanner)
            (promotionBanner.children.firstOrNull { it is RecyclerView } as? RecyclerView)
                ?.isNestedScrollingEnabled = false
        }

        holder.bind {
            // Swiping is blocked while the item is loading.
            holder.binding.promotionBanner.isUserInputEnabled = !holder.item.isLoading
            if (holder.item.isLoading.not()) {
                val items = holder.item.bannerItems
                if (items.size > 1)
                    holder.binding.promotionBanner.setPageTransformer(pageTransformer)
                else
                    holder.binding.promotionBanner.setPageTransformer(null)
                promotionBannerAdapter.items = items
                // The list is swapped without diffing, so every page is redrawn.
                promotionBannerAdapter.notifyDataSetChanged()
                holder.binding.promotionBanner.visibility = View.VISIBLE
                holder.binding.indicator.visibility = View.VISIBLE
                holder.binding.progress.visibility = View.GONE
            } else {
                // INVISIBLE keeps the pager's space in the layout while the progress view shows.
                holder.binding.promotionBanner.visibility = View.INVISIBLE
                holder.binding.indicator.visibility = View.INVISIBLE
                holder.binding.progress.visibility = View.VISIBLE
            }
        }
    }
}
