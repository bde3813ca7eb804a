/*
 * Inflates the loading error row through its generated binding. It does not attach the view to the
 * parent, so the caller can add the row itself.
 */
package com.velvinor.partner.promotion.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.promotion.databinding.PromotionLoadingErrorItemBinding

object ErrorItemInflater : Function2<LayoutInflater, ViewGroup, PromotionLoadingErrorItemBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): PromotionLoadingErrorItemBinding {
        return PromotionLoadingErrorItemBinding.inflate(layoutInflater, parent, false)
    }
}
