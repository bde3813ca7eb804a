/*
 * Inflates the shared error layout binding into the parent without attaching it, for use as the
 * addresses list's error row.
 */
package com.velvinor.partner.profile.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.error.databinding.ErrorLayoutBinding

internal object ErrorBindingFactory :
    (LayoutInflater, ViewGroup) -> ErrorLayoutBinding {

    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup
    ): ErrorLayoutBinding =
        ErrorLayoutBinding.inflate(inflater, group, false)
}
