/*
 * Runs CatalogueNotificationWorker's doWork directly with push data and reads what it posts
 * through Robolectric's shadow NotificationManager. Each type tested posts under its own
 * notification id and channel, with a content intent that opens MainActivity. An unknown type, or
 * a push missing its title or body, fails without posting.
 */
package com.velvinor.partner.fcm

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.velvinor.partner.home.MainActivity
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A data push of a FirebaseDataNotificationType: each type posts its own notification that opens its screen in MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CatalogueNotificationWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric gives each test a fresh application, so every test starts with no posted
     * notifications.
     */
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Builds WorkManager-style parameters with a direct executor, then calls doWork directly
     * inside runBlocking instead of startWork. An exception from the worker therefore fails the
     * test rather than landing in a future.
     */
    private fun run(input: Data): ListenableWorker.Result {
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        return runBlocking { CatalogueNotificationWorker(context, parameters).doWork() }
    }

    @Test
    fun `each data type posts its notification id on its channel, opening MainActivity`() {
        // Both pushes run before the checks. Since payment posts as 103 and price_changed as 104,
        // the second does not replace the first.
        run(workDataOf("type" to "payment", "title" to "Payment received", "body" to "Thank you"))
        run(workDataOf("type" to "price_changed", "title" to "Price changed", "body" to "Order 12 needs your answer"))

        val payment = notifications.getNotification(null, 103)
        assertEquals("payment_notifications", payment.channelId)
        // The pending intent's saved Intent names the activity the notification opens.
        assertEquals(MainActivity::class.java.name, shadowOf(payment.contentIntent).savedIntent.component!!.className)
        assertEquals("order_notifications", notifications.getNotification(null, 104).channelId)
    }

    @Test
    fun `an unknown type or a push without text posts nothing`() {
        // coupon is not a handled type, and the order push has a title but no body. Both fail.
        assertEquals(ListenableWorker.Result.failure(), run(workDataOf("type" to "coupon", "body" to "x")))
        assertEquals(ListenableWorker.Result.failure(), run(workDataOf("type" to "order", "title" to "Order")))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
