/*
 * Builds a layout inflater from the parent view's context, for creating heading rows.
 */
package com.velvinor.partner.boarding.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object HeadItemParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
