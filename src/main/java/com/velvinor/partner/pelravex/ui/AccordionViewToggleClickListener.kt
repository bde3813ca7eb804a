/*
 * Flips an AccordionView between expanded and collapsed on each click of the attached view.
 */
package com.velvinor.partner.pelravex.ui

import android.view.View

class AccordionViewToggleClickListener(private val accordionView: AccordionView): View.OnClickListener {
    override fun onClick(v: View?) {
        accordionView.isExpanded = !accordionView.isExpanded
    }
}
