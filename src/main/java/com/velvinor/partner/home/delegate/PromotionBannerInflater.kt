/*
 * Inflates the promotion banner binding against the parent without attaching it, because a
 * RecyclerView adds holder views to itself.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomePromotionBannerBinding

object PromotionBannerInflater : (LayoutInflater, ViewGroup) -> HomePromotionBannerBinding {

    override fun invoke(inflater: LayoutInflater, group: ViewGroup): HomePromotionBannerBinding {
        return HomePromotionBannerBinding.inflate(inflater, group, false)

    }
}
