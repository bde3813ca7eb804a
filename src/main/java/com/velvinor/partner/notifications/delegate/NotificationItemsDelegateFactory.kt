package com.velvinor.partner.notifications.delegate

import android.content.Context
import com.ocd.salesbee.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal object NotificationItemsDelegateFactory {

    @JvmField
    val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)

    /**
     * Picks a label by calendar day in the device time zone. Dates later than now also fall
     * through to today.
     */
    fun parseDateToTimeString(date: Date, context: Context): CharSequence {
        // Starts one millisecond past midnight, so an item at exactly 00:00 reads as yesterday.
        val calendarToday: Calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 1)
        }
        // One day earlier. At 15:00 now, the bounds are yesterday 00:00:00.001 and today
        // 00:00:00.001.
        val maxYesterdayCalendar = Calendar.getInstance().apply {
            timeInMillis = calendarToday.timeInMillis
            add(Calendar.MILLISECOND, -TimeUnit.DAYS.toMillis(1).toInt())
        }
        return when {
            date.time < maxYesterdayCalendar.timeInMillis -> context.getString(
                R.string.wildcard_date_on,
                dateFormat.format(date)
            )

            date.time < calendarToday.timeInMillis -> context.getString(
                R.string.wildcard_yesterday_time,
                timeFormat.format(date)
            )

            else -> context.getString(
                R.string.wildcard_today_time,
                timeFormat.format(date)
            )
        }
    }
}
