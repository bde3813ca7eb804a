/*
 * Supplies the loading row inflater from the parent's context, so inflated views pick up its
 * theme.
 */
package com.velvinor.partner.notifications.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object LoadingItemParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
