/*
 * Text view whose countdown is driven by its tick runnable, which reads endTimeInFutureMillis on
 * each run. That value starts at -1, so a tick before it is set shows zero and does not repost.
 */
package com.velvinor.partner.promotion.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.velvinor.lib_ui.utils.getAppLocale
import java.text.SimpleDateFormat
import java.util.TimeZone

class PromotionCountdownView(context: Context, set: AttributeSet?) : AppCompatTextView(context, set, 0) {

    val timeFormat = SimpleDateFormat("HH'h' mm'm' ss's'", getAppLocale())
    var endTimeInFutureMillis = -1L
    val tickRunnable = PromotionCountdownTickRunnable(this)

    init {
        // GMT stops the local zone offset from shifting durations formatted through timeFormat.
        timeFormat.timeZone = TimeZone.getTimeZone("GMT")
        // Stop ticking once the view is detached
        if (!isAttachedToWindow) {
            removeCallbacks(tickRunnable)
        } else {
            addOnAttachStateChangeListener(PromotionCountdownDetachListener(this, this))
        }
    }
}
