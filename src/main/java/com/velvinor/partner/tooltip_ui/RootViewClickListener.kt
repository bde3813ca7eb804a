/*
 * A click on the root view dismisses its tooltip box with both flags true, unless the box is
 * already dismissing or dismissed.
 */
package com.velvinor.partner.tooltip_ui

import android.view.View

internal class RootViewClickListener(
    private val rootView: TooltipBox.RootView
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tooltipBox = rootView.tooltipBox
        if (!tooltipBox.isDismissing && !tooltipBox.isDismissed) {
            tooltipBox.dismiss(true, true)
        }
    }
}
