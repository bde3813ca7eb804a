/*
 * Drives FirebaseMessageService under Robolectric with RemoteMessages built in the test. It reads
 * the posted notifications through the NotificationManager shadow and replays each notification's
 * content intent to check where its tap lands. Each test gets a new AppDriver with WorkManager
 * started in setUp, then stopped and closed in reverse order in tearDown. Other tests check the
 * calls the app makes to driver.backend: the device registration on a new token, the activity log,
 * the accepted privacy version and the reactivation request. whileTheBackgroundThreadsAreBusy
 * keeps Dispatchers.Default fully occupied, so message handling left to it must survive a second
 * message or the service's onDestroy.
 */
package com.velvinor.partner.fcm

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import com.ocd.salesbee.R
import com.velvinor.partner.AccountDeactivatedFragment
import com.velvinor.partner.AppDriver
import com.velvinor.partner.stopWorkManager
import com.velvinor.partner.boarding.BoardingActivity
import com.velvinor.partner.boarding.LanguagesActivity
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.shop_inventory.ProductAvailabilityCheckBottomSheet
import com.velvinor.partner.shop_inventory.product_request.receiver.DukaanProductRequestNotificationReceiver
import com.velvinor.partner.texts
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's current destination. */
internal fun MainActivity.destination(): Int? =
    (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

/**
 * Each push type as FirebaseMessageService gets it (built as the platform builds it, injected by the app's component),
 * with the notification it posts and where its tap leads; and the workers the app schedules, as WorkManager runs them.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    /**
     * Recreated for each test in setUp and closed in tearDown, so no test sees another's app.
     */
    private lateinit var driver: AppDriver
    /**
     * A getter rather than a stored value, so it always reads the shadow of the app that driver
     * currently holds.
     */
    private val notifications get() = shadowOf(driver.app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        driver = AppDriver()
        // Started before any test body, so workers the app schedules actually run; tearDown undoes
        // it.
        driver.startWorkManager()
    }

    @After
    fun tearDown() {
        // Undoes startWorkManager before the driver closes, the reverse of the order in setUp.
        stopWorkManager()
        driver.close()
    }

    /**
     * Robolectric creates the service and runs its onCreate; each call gives a new instance.
     */
    private fun service() = Robolectric.setupService(FirebaseMessageService::class.java)

    /** Runs [block] while every background (Default) thread is held, so work left to them waits until it ends. */
    private fun whileTheBackgroundThreadsAreBusy(block: () -> Unit) {
        // One blocker per available processor, at least two, to match the Default pool's size; 8
        // processors give 8 blocking coroutines.
        val threads = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        val busy = CountDownLatch(threads)
        val done = CountDownLatch(1)
        // Each coroutine counts down busy and then parks on done, holding its thread until block
        // finishes.
        repeat(threads) { CoroutineScope(Dispatchers.Default).launch { busy.countDown(); done.await() } }
        // Waits at most 10 s for every blocker to take a thread; the result is ignored, so block
        // still runs after a timeout.
        busy.await(10, TimeUnit.SECONDS)
        block()
        // Releases every blocker at once, so work queued while block ran can now proceed.
        done.countDown()
    }

    /**
     * Polls until a notification with this id and tag is posted, since the service may post it off
     * the calling thread; a null tag finds untagged posts.
     */
    private fun posted(id: Int, tag: String? = null): Notification {
        var notification: Notification? = null
        driver.waitFor("notification $id") { notification = notifications.getNotification(tag, id); notification != null }
        return notification!!
    }

    /**
     * Replays the saved intent of the PendingIntent through the driver instead of sending it;
     * callers cast the result to the activity they expect.
     */
    private fun tap(notification: Notification) = driver.launch(shadowOf(notification.contentIntent).savedIntent)

    @Test
    fun eachDataPushPostsItsNotificationWhoseTapOpensItsScreen() {
        driver.signIn()
        val service = service()
        // A data-only message: "type" picks the handler, and a payment shows its "body" as the
        // text.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "payment", "title" to "Payment received", "body" to "Rs 500 for order 12")).build())
        val payment = posted(103)
        // price_changed takes its text from "message" rather than "body", as the assertion below
        // shows.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "price_changed", "title" to "Price changed", "message" to "Order 12 waits for you")).build())
        val priceChanged = posted(104)

        // Channel and text are paired in one assertion, so a failure reports both.
        assertEquals("payment_notifications" to "Rs 500 for order 12", payment.channelId to shadowOf(payment).contentText)
        assertEquals("order_notifications" to "Order 12 waits for you", priceChanged.channelId to shadowOf(priceChanged).contentText)
        // A payment tap must reach the orders destination in MainActivity's nav graph.
        val orders = tap(payment) as MainActivity
        driver.waitFor("the orders screen") { orders.destination() == R.id.ordersFragment }
        val inbox = tap(priceChanged) as MainActivity
        driver.waitFor("the notifications screen") { inbox.destination() == R.id.navigation_notifications }
    }

    @Test
    fun twoPushesInQuickSuccessionPostBothNotifications() {
        driver.signIn()
        val service = service()
        // a push left to the busy background threads would still wait to be routed when the second arrives
        whileTheBackgroundThreadsAreBusy {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "payment", "title" to "Payment received", "body" to "Rs 500 for order 12")).build())
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "price_changed", "title" to "Price changed", "message" to "Order 12 waits for you")).build())
        }

        // Read in reverse order of arrival; posted waits for each one, so both must be posted
        // whatever order the service used.
        assertEquals("Order 12 waits for you", shadowOf(posted(104)).contentText)
        assertEquals("Rs 500 for order 12", shadowOf(posted(103)).contentText)
    }

    @Test
    fun aPushIsHandledThoughTheServiceStopsOnceItReturns() {
        driver.signIn()
        val service = service()
        whileTheBackgroundThreadsAreBusy {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "payment", "title" to "Payment received", "body" to "Rs 500 for order 12")).build())
            // the messaging service stops itself once the message it got is handled and no other waits
            service.onDestroy()
        }

        assertEquals("Rs 500 for order 12", shadowOf(posted(103)).contentText)
    }

    @Test
    fun aPlainPushPostsTheGeneralNotificationThatOpensTheApp() {
        driver.signIn()
        val bundle = Bundle().apply {
            // Keys in the gcm.n. form, which the Firebase SDK reads as the message's notification
            // part, unlike the data maps of the other tests.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New prices")
            putString("gcm.n.body", "Seeds are cheaper today")
        }
        service().onMessageReceived(RemoteMessage(bundle))

        // The general notification uses id 100 and its own channel, apart from the per-type ids
        // above.
        val notification = posted(100)
        assertEquals("velvinor_notifications" to "Seeds are cheaper today", notification.channelId to shadowOf(notification).contentText)
        tap(notification)
        assertTrue(driver.next("the main screen") is MainActivity)
    }

    @Test
    fun aProductRequestPushPostsItsNotificationWhoseTapOpensTheAvailabilityCheck() {
        driver.signIn()
        // Routed by "event" rather than "type". The product_id becomes the notification's tag, so
        // posted is asked for tag "dp-1".
        service().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("event" to "product-request", "product_id" to "dp-1", "product_request_id" to "fr-1001")).build())

        val notification = posted(106, "dp-1")
        // The payload carries only ids, so the product's name in the title comes from the app's
        // own data for dp-1.
        assertEquals("dukaan_notifications" to "A buyer asked for Chlorpyrifos 20% EC", notification.channelId to shadowOf(notification).contentTitle)
        // the platform hands the tap to the app's receiver, as an explicit broadcast
        DukaanProductRequestNotificationReceiver().onReceive(driver.app, shadowOf(notification.contentIntent).savedIntent)
        val main = driver.next("the main screen") as MainActivity
        // The sheet is added under the nav host, so it is looked for in the host's child fragment
        // manager.
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        driver.waitFor("the availability check of the product") {
            host.childFragmentManager.fragments.filterIsInstance<ProductAvailabilityCheckBottomSheet>().firstOrNull()
                ?.view?.texts()?.contains("Chlorpyrifos 20% EC") == true
        }
    }

    @Test
    fun aMoEngagePushCountsOnTheInboxBadgeAndItsTapOpensTheInbox() {
        // openMain instead of signIn, because the badge is read on this live MainActivity.
        val main = driver.openMain()
        val payload = mapOf("push_from" to "moengage", "gcm_activityName" to "com.velvinor.partner.notifications.AllNotificationsFragment")
        service().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(payload).build())
        // A MoEngage payload is handed to the helper instead of producing the app's own
        // notification.
        driver.waitFor("the payload handed to MoEngage") { MoEFireBaseHelper.getInstance().payloads.lastOrNull() == payload }

        // MoEngage shows it and calls the app's listener when it arrives and when it is tapped
        val listener = MoEPushHelper.getInstance().messageListener!!
        // Each payload entry is copied as a string into the Bundle passed to the listener.
        val bundle = Bundle().apply { payload.forEach { (key, value) -> putString(key, value) } }
        listener.onNotificationReceived(driver.app, bundle)
        // One received message raises the notifications tab's badge to 1.
        driver.waitFor("the inbox badge") { main.binding.bottomNavView.getBadge(R.id.navigation_notifications)?.number == 1 }
        listener.onHandleRedirection(main, bundle)
        val inbox = driver.next("the inbox") as MainActivity
        driver.waitFor("the notifications screen") { inbox.destination() == R.id.navigation_notifications }
        // Opening the inbox removes the badge altogether, so getBadge gives null rather than a
        // count of 0.
        driver.waitFor("the badge cleared") { inbox.binding.bottomNavView.getBadge(R.id.navigation_notifications) == null }
    }

    @Test
    fun aNewTokenIsSentWithTheDevice() {
        // the id that the platform gives every device
        Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        driver.signIn()
        // The token is sent together with the device id set above.
        service().onNewToken("fcm-token-1")

        driver.waitFor("the device call") { driver.backend.events("devices").isNotEmpty() }
        // single() fails if the device call was made more than once.
        val body = driver.backend.events("devices").single()["body"] as Map<*, *>
        assertEquals("fcm-token-1", body["token"])
        // with the app's version as the manifest names it
        assertEquals("0.1.0-SNAPSHOT", body["app_version"])
    }

    @Test
    fun theMainScreenLogsTheUserActivity() {
        driver.openMain()

        driver.waitFor("the activity call") { driver.backend.events("activities").isNotEmpty() }
        // The activity is logged under the signed-in user's activities path.
        assertEquals("users/7/activities", driver.backend.events("activities").single()["path"])
    }

    @Test
    fun theAcceptedPrivacyPolicyIsSentAtLogin() {
        // A full login from the app's start (language, phone, OTP) instead of signIn, so the login
        // flow itself must send the accepted version.
        driver.launchApp()
        val boarding = driver.chooseLanguage(driver.next("the languages screen") as LanguagesActivity) as BoardingActivity
        driver.enterOtp(driver.enterPhone(boarding, AppDriver.DEALER_PHONE), "1234")
        driver.next("the main screen")

        // The backend's user record holds the privacy version code the app sent.
        driver.waitFor("the accepted version") { driver.backend.user(AppDriver.DEALER_PHONE)["accepted_privacy_version_code"] == 5 }
    }

    @Test
    fun aDeactivatedDealerRequestsReactivation() {
        driver.signIn()
        // Deactivated after signing in, so the next launch finds the account deactivated.
        driver.backend.deactivate(AppDriver.DEALER_PHONE)
        driver.launchApp()
        val main = driver.next("the main screen") as MainActivity

        // The main screen shows AccountDeactivatedFragment, whose button sends the request.
        driver.fragment<AccountDeactivatedFragment>(main).requireView().findViewById<View>(R.id.button).performClick()

        driver.waitFor("the reactivation request") { driver.backend.events("logs").isNotEmpty() }
        // Besides logging the request, the button starts an activity with a tel: URI.
        assertEquals("tel:+15550100123", shadowOf(driver.app).nextStartedActivity.data.toString())
    }
}
