/*
 * Gets a layout inflater from the given parent's context, so inflated rows use that context's
 * theme.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object NotificationProductRequestLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup): LayoutInflater = LayoutInflater.from(viewGroup.context)
}
