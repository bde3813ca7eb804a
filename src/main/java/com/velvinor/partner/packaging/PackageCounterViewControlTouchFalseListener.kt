/*
 * Passes every touch event to the owner's onControlTouch with the flag false, and returns its
 * result as whether the event was consumed.
 */
package com.velvinor.partner.packaging

import android.view.MotionEvent
import android.view.View

class PackageCounterViewControlTouchFalseListener(
    private val owner: PackageCounterView
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return owner.onControlTouch(false, event)
    }
}
