/*
 * Function object that moves input focus to the firm-name field of the given GstinFragment.
 */
package com.velvinor.partner.boarding

class FocusFirmNameAction(private val fragment: GstinFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.firmName.requestFocus()
    }
}
