/*
 * Inflates the information row layout, without attaching it to the parent, and builds its binding
 * from the root view and the card view inside it.
 */
package com.velvinor.partner.pelravex.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.ocd.salesbee.R
import com.velvinor.partner.pelravex.databinding.PelravexInformationItemBinding

object InformationItemBindingFactory : (LayoutInflater, ViewGroup) -> PelravexInformationItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PelravexInformationItemBinding {
        val view = inflater.inflate(
            /* resource = */ R.layout.pelravex_information_item,
            /* root = */ parent,
            /* attachToRoot = */ false
        )
        // If the card view is missing, this throws a NullPointerException that names the ID's
        // resource, and no binding is built.
        val materialCardView = view.findViewById<MaterialCardView>(R.id.materialCardView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.materialCardView)
            )
        // The cast fails unless the layout root is a ConstraintLayout.
        return PelravexInformationItemBinding(view as ConstraintLayout, materialCardView)
    }
}
