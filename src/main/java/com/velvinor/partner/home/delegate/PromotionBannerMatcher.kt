/*
 * Claims any item that is a HomePromotionBanner for this delegate, whatever the list or position.
 */
package com.velvinor.partner.home.delegate

import com.velvinor.partner.home.model.HomeItem
import com.velvinor.partner.home.model.HomePromotionBanner

object PromotionBannerMatcher : (HomeItem, List<HomeItem>, Int) -> Boolean {

    override fun invoke(item: HomeItem, list: List<HomeItem>, position: Int): Boolean {
        return item is HomePromotionBanner
    }
}
