/*
 * Accepts every PromotionBannerItem and ignores the list and position, so all banners use this
 * delegate.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.domain.PromotionBannerItem

object BannerItemsIsForType : (PromotionBannerItem, List<Any>, Int) -> Boolean {
    override fun invoke(item: PromotionBannerItem, items: List<Any>, position: Int): Boolean = true
}
