/*
 * Shows how long remains before a request expires on the bottom sheet's timer view, and runs
 * itself again each minute until that moment passes. The deadline is the GMT timestamp in
 * updateTime plus expiry hours. Each run works out the remaining days, hours and minutes again
 * from the current clock. When the deadline has passed, it closes the sheet and calls
 * onTimeExpired. In that case, or when any step throws, it hides the timer and stops rescheduling.
 */
package com.velvinor.partner.notifications

import android.os.Handler
import android.view.View
import com.ocd.salesbee.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ExpiryTimerRunnable(
    private val sheet: ProductRequestBottomSheet,
    private val expiry: Int,
    private val updateTime: String,
    private val handler: Handler,
) : Runnable {

    override fun run() {
        val timeToDisplay = try {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("GMT") }
            val updatedAt = sdf.parse(updateTime)
            // expiry counts hours: 48 becomes 48 * 3,600,000 = 172,800,000 ms added to the parsed
            // time, and the Long literal keeps the product from overflowing Int.
            val expiryTime: Date = Date((updatedAt?.time ?: 0L) + expiry * 60L * 60 * 1000)
            val now = Calendar.getInstance().time!!

            if (now.after(expiryTime)) {
                sheet.close()
                sheet.onTimeExpired?.invoke()
                null
            } else {
                val diffMilliSeconds: Long = expiryTime.time - now.time
                val days = TimeUnit.MILLISECONDS.toDays(diffMilliSeconds).toInt()
                // The modulo keeps each unit within its own range: 26h30m left gives days 1, hours
                // 2 (26 % 24) and minutes 30, each shown with its plural resource.
                val hours = (TimeUnit.MILLISECONDS.toHours(diffMilliSeconds) % 24).toInt()
                val minutes = (TimeUnit.MILLISECONDS.toMinutes(diffMilliSeconds) % 60).toInt()
                val stringBuilder = StringBuilder()
                if (days > 0) {
                    stringBuilder.append(
                        sheet.resources.getQuantityString(
                            R.plurals.label_day,
                            days,
                            days
                        )
                    )
                }
                if (hours > 0) {
                    stringBuilder.append(
                        " "
                    ).append(
                        sheet.resources.getQuantityString(
                            R.plurals.label_hr,
                            hours,
                            hours
                        )
                    )
                }
                if (minutes > 0) {
                    stringBuilder.append(" ")
                        .append(
                            sheet.resources.getQuantityString(
                                R.plurals.label_min,
                                minutes,
                                minutes
                            )
                        )
                }
                stringBuilder.append(" ").append(sheet.resources.getString(R.string.label_left))
                stringBuilder.toString()
            }
        } catch (ignored: Exception) {
            null
        }

        if (timeToDisplay != null) {
            sheet.binding.timerView.text = timeToDisplay
            // Posts this same instance again after 60,000 ms so the label refreshes each minute;
            // it keeps doing so until a run takes the null branch and removes it from the handler.
            handler.postDelayed(this, 60000)
        } else {
            sheet.binding.timerView.visibility = View.GONE
            handler.removeCallbacks(this)
        }
    }
}
