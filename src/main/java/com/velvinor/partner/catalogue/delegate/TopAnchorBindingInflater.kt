/*
 * Inflates the same background anchor binding as the bottom anchor, detached from the parent; the
 * top anchor differs only in the margin its delegate block applies.
 */
package com.velvinor.partner.catalogue.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvinor.partner.catalogue_ui.databinding.CatalogueBackgroundAnchorBinding

internal object TopAnchorBindingInflater : Function2<LayoutInflater, ViewGroup, CatalogueBackgroundAnchorBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) = CatalogueBackgroundAnchorBinding.inflate(layoutInflater, parent, false)
}
