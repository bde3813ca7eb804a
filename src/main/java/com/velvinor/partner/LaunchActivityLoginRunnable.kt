/*
 * Runs activity.launch() in a coroutine tied to the activity's lifecycle, so destroying the
 * activity cancels it.
 */
package com.velvinor.partner

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

class LaunchActivityLoginRunnable(private val activity: LaunchActivity) : Runnable {
    override fun run() {
        activity.lifecycle.coroutineScope.launch {
            activity.launch()
        }
    }
}
