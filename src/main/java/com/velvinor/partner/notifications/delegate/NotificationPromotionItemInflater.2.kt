/*
 * Inflates the promotion row binding, passing false so the view is not attached to parent; the
 * RecyclerView attaches it itself.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.notifications.databinding.NotificationPromotionItemBinding

internal object NotificationPromotionItemInflater : (LayoutInflater, ViewGroup) -> NotificationPromotionItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): NotificationPromotionItemBinding {
        return NotificationPromotionItemBinding.inflate(layoutInflater, parent, false)
    }
}
