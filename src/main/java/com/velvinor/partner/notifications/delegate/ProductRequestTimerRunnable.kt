/*
 * Counts down the time a PENDING product request has left and shows it in the row's timer view,
 * rescheduling itself on the given handler once a minute. Each run takes the deadline as
 * updationTime plus threshold hours, then either formats the remaining days, hours and minutes or,
 * once the deadline has passed, reports the notification id through onTimeExpired. After expiry,
 * or when anything throws, it hides the timer view and removes itself from the handler, which ends
 * the loop.
 */
package com.velvinor.partner.notifications.delegate

import android.os.Handler
import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.ocd.salesbee.R
import com.velvinor.partner.notifications.databinding.NotificationItemBinding
import com.velvinor.partner.notifications.model.NotificationProductRequestItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ProductRequestTimerRunnable(
    private val holder: AdapterDelegateViewBindingViewHolder<NotificationProductRequestItem, NotificationItemBinding>,
    private val onTimeExpired: (notificationId: Int) -> Unit,
    private val handler: Handler
) : Runnable {
    override fun run() {
        // Read from holder.item on every tick, so the countdown follows whichever item the holder
        // holds at that moment.
        val threshold = holder.item.threshold
        val updationTime = holder.item.updationTime
        var timerString: String? = null
        try {
            // The pattern expects millisecond precision and a literal trailing Z; setting the zone
            // to GMT makes the time read as UTC rather than in the device zone.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            inputFormat.timeZone = TimeZone.getTimeZone("GMT")
            val orderingDate: Date? = inputFormat.parse(updationTime)
            // threshold is in hours, and the 60L factor makes the product Long so it cannot
            // overflow Int; for threshold 24 the deadline lands 86,400,000 ms after updationTime.
            val endDate = Date(
                (orderingDate?.time ?: 0) + (threshold * 60L * 60 * 1000)
            )
            val today: Date = Calendar.getInstance().time
            // A time exactly at the deadline is not after it, so it takes the countdown branch
            // with a difference of zero.
            if (today.after(endDate)) {
                onTimeExpired.invoke(holder.item.notificationId)
            } else {
                val difference = endDate.time - today.time
                // Example: 90,000,000 ms left gives days 1, hours 25 % 24 = 1 and minutes 1500 %
                // 60 = 0, so the text shows a day part and an hour part, skips minutes, then adds
                // the left label.
                val days: Int = TimeUnit.MILLISECONDS.toDays(difference).toInt()
                val hours: Int = (TimeUnit.MILLISECONDS.toHours(difference) % 24).toInt()
                val minutes: Int = (TimeUnit.MILLISECONDS.toMinutes(difference) % 60).toInt()
                val timerStringBuilder = StringBuilder()
                // Zero parts are skipped; with no day part the text starts with a space, and with
                // under a minute left it holds only the left label.
                if (days > 0) {
                    timerStringBuilder.append(
                        holder.context.resources.getQuantityString(
                            R.plurals.label_day, days, days
                        )
                    )
                }
                if (hours > 0) {
                    timerStringBuilder.append(" ").append(
                        holder.context.resources.getQuantityString(
                            R.plurals.label_hr, hours, hours
                        )
                    )
                }
                if (minutes > 0) {
                    timerStringBuilder.append(" ").append(
                        holder.context.resources.getQuantityString(
                            R.plurals.label_min, minutes, minutes
                        )
                    )
                }
                timerStringBuilder.append(" ")
                    .append(holder.context.resources.getString(R.string.label_left))
                timerString = timerStringBuilder.toString()
            }
        } catch (ignored: Exception) {
        }
        // timerString stays null after expiry and after any exception, such as a parse failure, so
        // both paths hide the timer.
        if (timerString != null) {
            holder.binding.timerView.text = timerString
            // Reposts this same instance, which lets removeCallbacks(this) on the other branch
            // cancel it.
            handler.postDelayed(this, 60000)//repeat timer in every 60 seconds
        } else {
            holder.binding.timerView.visibility = View.GONE
            handler.removeCallbacks(this)
        }
    }
}
