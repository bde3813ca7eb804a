/*
 * Returns a LayoutInflater built from the parent view's context.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object NotificationPromotionItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
       return LayoutInflater.from(parent.context)
    }
}
