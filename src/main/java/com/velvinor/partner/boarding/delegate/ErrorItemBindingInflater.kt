/*
 * Inflates the error row's view binding with the given inflater. Passing false leaves the view
 * unattached to the parent, so the list can attach it itself.
 */
package com.velvinor.partner.boarding.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

object ErrorItemBindingInflater :
    (LayoutInflater, ViewGroup) -> ErrorLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ErrorLayoutBinding.inflate(layoutInflater, parent, false)
}
