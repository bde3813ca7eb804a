/*
 * Runs DukaanProductRequestNotificationWorker directly, using hand-built WorkerParameters and a
 * real PartnerDukanRepositoryImpl over a SignedInDealer. It then reads the notification recorded
 * by Robolectric's NotificationManager shadow. runWorker turns string pairs into the input Data
 * and runs doWork on an IO coroutine while the test thread keeps idling the main looper.
 * assertSends unwraps each PendingIntent of the posted notification to check its target receiver,
 * its reaction and the product and request ids.
 */
package com.velvinor.partner.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvinor.partner.analytics.AdjustAnalytics
import com.velvinor.partner.analytics.AnalyticsService
import com.velvinor.partner.analytics.MoEngageAnalytics
import com.velvinor.partner.data.repositories.PartnerDukanRepositoryImpl
import com.velvinor.partner.data.repositories.SignedInDealer
import com.velvinor.partner.domain.dukaan.usecase.GetSingleDukaanProductVariantsUseCase
import com.velvinor.partner.shop_inventory.product_request.receiver.DukaanProductRequestNotificationReceiver
import com.velvinor.partner.shop_inventory.product_request.worker.DukaanProductRequestNotificationWorker
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A product-request push as the app handles it: the worker posts the notification, and its tap,
 * dismissal and "see details" button reach DukaanProductRequestNotificationReceiver.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var dealer: SignedInDealer
    private lateinit var analytics: AnalyticsService
    @Before
    fun setUp() {
        dealer = SignedInDealer(folder.root)
        // One AnalyticsService per test, built on the dealer's context, is handed to the worker.
        analytics = AnalyticsService(FirebaseAnalytics.getInstance(dealer.context), AdjustAnalytics(), MoEngageAnalytics(dealer.context))
    }

    @After
    fun tearDown() = dealer.close()

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun runWorker(vararg data: Pair<String, String>): ListenableWorker.Result {
        // This executor runs each task right away on the calling thread, so the worker's
        // parameters need no thread pool.
        val direct = Executor { it.run() }
        // Each pair becomes a string entry in the worker's input.
        val input = Data.Builder().apply { data.forEach { putString(it.first, it.second) } }.build()
        // The two trailing arguments answer any update request with a new SettableFuture that
        // nothing ever completes.
        val parameters = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // The use case reads variants through a real repository built on the dealer's api,
        // settings and database.
        val variants = with(dealer) {
            GetSingleDukaanProductVariantsUseCase(
                PartnerDukanRepositoryImpl(context, api, appSettings, database.shopDao(), database.dukaanInventoryDao())
            )
        }
        val worker = DukaanProductRequestNotificationWorker(dealer.context, parameters, variants, analytics, dealer.context.resources)
        // The worker waits on the main thread (image loading), which is this test's thread: idle it meanwhile.
        val result = CoroutineScope(Dispatchers.IO).async { worker.doWork() }
        // The test thread idles the main looper until doWork finishes, so main-thread work the
        // worker waits on can run.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getCompleted rethrows the worker's exception if doWork failed.
        return result.getCompleted()
    }

    /** What a tap sends: the receiver, the reaction and the request it is about. */
    private fun assertSends(pending: android.app.PendingIntent, reaction: NotificationUserReaction) {
        // savedIntent is the Intent that the PendingIntent wraps.
        val intent = shadowOf(pending).savedIntent
        assertEquals(DukaanProductRequestNotificationReceiver::class.java.name, intent.component!!.className)
        assertEquals(reaction.key, intent.getStringExtra(NotificationReceiver.EXTRA_REACTION))
        val extras = intent.getBundleExtra(NotificationReceiver.EXTRA_BUNDLE)!!
        // Comparing a pair checks both extras in a single assertion.
        assertEquals("dp-1" to "77", extras.getString("product_id") to extras.getString("request_id"))
    }

    @Test
    fun `a product request push posts its notification whose tap and button reach the receiver`() {
        // The input carries the event name, the product id and the request id that assertSends
        // later expects to find in each intent's bundle.
        assertEquals(ListenableWorker.Result.success(), runWorker("event" to "product-request", "product_id" to "dp-1", "product_request_id" to "77"))

        // The notification is looked up by the product id as its tag and by id 106.
        val notification = shadowOf(dealer.context.getSystemService(NotificationManager::class.java)).getNotification("dp-1", 106)
        assertEquals("dukaan_notifications", notification.channelId)
        assertSends(notification.contentIntent, NotificationUserReaction.CLICK)
        assertSends(notification.deleteIntent, NotificationUserReaction.DISMISS)
        // single() also checks that the notification has exactly one action button.
        assertSends(notification.actions.single().actionIntent, NotificationUserReaction.ACTION)
    }

    @Test
    fun `a push without request id posts nothing and is not retried`() {
        // When product_request_id is missing, the worker still returns success, so it is not
        // retried, and no notification is posted.
        assertEquals(ListenableWorker.Result.success(), runWorker("event" to "product-request", "product_id" to "dp-1"))
        assertTrue(shadowOf(dealer.context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }
}
