/*
 * Inflates the loading row layout without attaching it to the parent and wraps the root in its
 * binding. The cast requires the layout's root element to be a FrameLayout, and throws
 * ClassCastException otherwise.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ocd.salesbee.R
import com.velvinor.partner.promotion.databinding.PromotionDetailsContentLoadingItemBinding

object ContentLoadingItemInflater :
    Function2<LayoutInflater, ViewGroup, PromotionDetailsContentLoadingItemBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): PromotionDetailsContentLoadingItemBinding {
        val rootView = layoutInflater.inflate(
            R.layout.promotion_details_content_loading_item,
            parent,
            false
        ) as FrameLayout
        return PromotionDetailsContentLoadingItemBinding(rootView)
    }
}
