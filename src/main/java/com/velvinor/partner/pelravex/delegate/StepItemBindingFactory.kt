/*
 * Inflates the step row layout, without attaching it to the parent, and wraps the root in its
 * binding as both the root and the accordion.
 */
package com.velvinor.partner.pelravex.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ocd.salesbee.R
import com.velvinor.partner.pelravex.databinding.PelravexStepItemBinding
import com.velvinor.partner.pelravex.ui.AccordionView

internal object StepItemBindingFactory : (LayoutInflater, ViewGroup) -> PelravexStepItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PelravexStepItemBinding {
        val view = inflater.inflate(
            /* resource = */ R.layout.pelravex_step_item,
            /* root = */ parent,
            /* attachToRoot = */ false
        ) as AccordionView
        // The cast above fails unless the layout root is an AccordionView.
        return PelravexStepItemBinding(view, view)
    }
}
