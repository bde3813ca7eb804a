/*
 * On click, sends the bound feedback item's promotion id with false to the feedback callback.
 */
package com.velvinor.partner.promotion.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.velvinor.partner.promotion.model.PromotionFeedbackItem

class PromotionFeedbackNegativeClickListener(
    private val onFeedbackResponse: (promoId: Int, isPositive: Boolean) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The cast throws if the holder holds any other item type.
        val item = holder.item as PromotionFeedbackItem
        onFeedbackResponse.invoke(item.promoId, false)
    }
}
