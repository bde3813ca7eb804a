/*
 * Gets a LayoutInflater from the parent's context, so inflated rows use the parent's theme.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object ProductCategoryInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

}
