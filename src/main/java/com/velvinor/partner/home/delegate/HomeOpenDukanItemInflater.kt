/*
 * Creates the view binding for HomeOpenPartnerDukanItem rows from the inflater and parent handed
 * in by the caller.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeOpenPartnerDukanItemBinding

internal object HomeOpenDukanItemInflater : (LayoutInflater, ViewGroup) -> HomeOpenPartnerDukanItemBinding {
    /**
     * Passing false gives the new view layout parameters from parent but does not attach it.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeOpenPartnerDukanItemBinding =
        HomeOpenPartnerDukanItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
}
