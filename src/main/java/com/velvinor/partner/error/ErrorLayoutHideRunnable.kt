/*
 * When run, hides the given error layout by setting it GONE.
 */
package com.velvinor.partner.error

import android.view.View

class ErrorLayoutHideRunnable(private val layout: ErrorLayout) : Runnable {
    override fun run() {
        layout.visibility = View.GONE
    }
}
