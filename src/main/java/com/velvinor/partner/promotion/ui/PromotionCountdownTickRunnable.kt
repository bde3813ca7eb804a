/*
 * Sets the countdown text to the time left until the view's end time and reposts itself every
 * second until that time has passed.
 */
package com.velvinor.partner.promotion.ui

import com.ocd.salesbee.R
import com.velvinor.lib_ui.utils.getAppLocale
import kotlin.math.max

class PromotionCountdownTickRunnable(val countdownView: PromotionCountdownView) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis()
        val timeLeft = max(0L, countdownView.endTimeInFutureMillis - now)
        val totalSeconds = timeLeft / 1000
        // Example: 3,725,000 ms left gives 3725 s, shown as "01h 02m 05s"; hours are not wrapped,
        // so 100 or more hours show three digits.
        val formattedTime = "%02dh %02dm %02ds".format(countdownView.getAppLocale(), totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60)
        val text = countdownView.context.resources.getString(R.string.wildcard_expires_in, formattedTime)
        countdownView.text = text
        // The run that reaches the end time shows all zeros and posts nothing more.
        if (countdownView.endTimeInFutureMillis > now) {
            countdownView.postDelayed(this, 1000)
        }
    }
}
