/*
 * Supplies the layout inflater for header rows, taken from the parent view's context.
 */
package com.velvinor.partner.pelravex.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object HeaderItemLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
