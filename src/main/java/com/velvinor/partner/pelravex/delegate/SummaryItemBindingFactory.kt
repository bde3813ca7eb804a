/*
 * Inflates the summary row layout, without attaching it to the parent, and wraps the result in its
 * view binding.
 */
package com.velvinor.partner.pelravex.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ocd.salesbee.R
import com.velvinor.partner.pelravex.databinding.PelravexSummaryItemBinding

internal object SummaryItemBindingFactory : (LayoutInflater, ViewGroup) -> PelravexSummaryItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): PelravexSummaryItemBinding {
        val view = inflater.inflate(
            /* resource = */ R.layout.pelravex_summary_item,
            /* root = */ parent,
            /* attachToRoot = */ false
        ) as AppCompatTextView
        // The one text view serves as both the root and the summary text, so the cast above fails
        // unless the layout root is an AppCompatTextView.
        return PelravexSummaryItemBinding(view, view)
    }
}
