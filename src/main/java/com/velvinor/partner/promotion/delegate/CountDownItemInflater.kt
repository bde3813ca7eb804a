/*
 * Inflates the countdown row layout without attaching it to the parent and wraps it in its
 * binding. The cast requires the layout root to be the countdown view that the bind action drives.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.promotion.databinding.PromotionDetailsCountdownItemBinding
import com.velvinor.partner.promotion.ui.PromotionCountdownView

object CountDownItemInflater :
    Function2<LayoutInflater, ViewGroup, PromotionDetailsCountdownItemBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): PromotionDetailsCountdownItemBinding {
        val rootView = layoutInflater.inflate(
            R.layout.promotion_details_countdown_item,
            parent,
            false
        ) as PromotionCountdownView
        return PromotionDetailsCountdownItemBinding(rootView)
    }
}
