/*
 * Mirrors a compound button's checked state onto an AccordionView's expanded flag.
 */
package com.velvinor.partner.pelravex.ui

import android.widget.CompoundButton

class AccordionViewCheckedChangeListener(private val accordionView: AccordionView): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Writes only on a mismatch, so the isExpanded setter is not called redundantly.
        if (accordionView.isExpanded != isChecked) {
            accordionView.isExpanded = isChecked
        }
    }
}
