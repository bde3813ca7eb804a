/*
 * Inflates the HomeLegalItem row binding with the supplied inflater and parent.
 */
package com.velvinor.partner.home.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.home.databinding.HomeLegalItemBinding

internal object LegalItemInflater : (LayoutInflater, ViewGroup) -> HomeLegalItemBinding {
    /**
     * With attachToParent false, parent supplies only layout parameters; the view is not attached
     * to it.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): HomeLegalItemBinding =
        HomeLegalItemBinding.inflate(layoutInflater, parent, false)
}
