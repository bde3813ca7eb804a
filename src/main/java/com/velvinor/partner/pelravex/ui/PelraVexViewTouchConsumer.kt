/*
 * Swallows every touch event by returning true, so the attached view's own touch handling never
 * runs.
 */
package com.velvinor.partner.pelravex.ui

import android.view.MotionEvent
import android.view.View

object PelraVexViewTouchConsumer: View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // this event will be consumed
        return true
    }
}
