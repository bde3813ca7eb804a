/*
 * Consumes every touch event by returning true, so the attached view's own touch handling never
 * runs.
 */
package com.velvinor.partner.finance_ui

import android.view.MotionEvent
import android.view.View

object FinanceViewOnTouchListener : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean = true
}
