/*
 * Gives the bottom anchor delegate an inflater from the parent's context, which carries that
 * context's theme.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

internal object BottomAnchorLayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
