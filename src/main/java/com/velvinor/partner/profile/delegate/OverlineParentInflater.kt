/*
 * Supplies the inflater for overline rows from the parent view group's context.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

object OverlineParentInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
