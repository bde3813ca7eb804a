package `in`.pelravex.lending.hybrid.notification

import android.app.PendingIntent

import androidx.annotation.Keep

/**
 * Implemented by the app: what a lending notification opens when it is tapped.
 */
@Keep
interface PelraVexLendingMessagingImpl {
    fun getLendingIntent(): PendingIntent
}
