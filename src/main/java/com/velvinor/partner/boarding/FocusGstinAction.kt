/*
 * Focuses the GSTIN field, then posts a GstinFragmentShowKeyboardRunnable to that field, so the
 * runnable runs after this call returns.
 */
package com.velvinor.partner.boarding

class FocusGstinAction(private val fragment: GstinFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.gstin.run {
            requestFocus()
            post(GstinFragmentShowKeyboardRunnable(fragment))
        }
    }
}
