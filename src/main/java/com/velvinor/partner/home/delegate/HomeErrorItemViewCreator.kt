/*
 * Inflates the error layout's binding with the supplied inflater. The parent provides layout
 * params, and attachToRoot is false, so attaching is left to the caller.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object HomeErrorItemViewCreator : (LayoutInflater, ViewGroup) -> ErrorLayoutBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ErrorLayoutBinding =
        ErrorLayoutBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
