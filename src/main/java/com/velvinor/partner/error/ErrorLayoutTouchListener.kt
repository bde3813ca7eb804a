/*
 * Consumes every touch by returning true, so no touch reaches views underneath.
 */
package com.velvinor.partner.error

import android.view.MotionEvent
import android.view.View

object ErrorLayoutTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
