/*
 * Runs FirebaseNotificationWorker's doWork directly with the title and text keys it reads, and
 * inspects the shadow NotificationManager. With text, it posts notification 100 on the general
 * channel, and its content intent opens LaunchActivity. Without text, it still returns success but
 * posts nothing.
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
import com.velvinor.partner.LaunchActivity
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push that matches no data route: its notification part becomes a plain notification that opens the app. */
@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Parameters are built as WorkManager would build them, with a direct executor and updaters
     * that nothing completes. doWork is then awaited inside runBlocking.
     */
    private fun run(input: Data): ListenableWorker.Result {
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        return runBlocking { FirebaseNotificationWorker(context, parameters).doWork() }
    }

    @Test
    fun `a plain push posts notification 100 on the general channel that opens LaunchActivity`() {
        // Only title and text are given; the channel, the id and the activity to open come from
        // the worker itself.
        run(workDataOf("worker.notification.title" to "Hello", "worker.notification.text" to "New prices today"))

        val notification = notifications.getNotification(null, 100)
        assertEquals("velvinor_notifications", notification.channelId)
        // The content text is read through the notification's shadow.
        assertEquals("New prices today", shadowOf(notification).contentText)
        assertEquals(LaunchActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun `a push without body posts nothing`() {
        // Missing text is not treated as a failure here: this worker succeeds, while the catalogue
        // worker fails on a push without body.
        assertEquals(ListenableWorker.Result.success(), run(workDataOf("worker.notification.title" to "Hello")))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
