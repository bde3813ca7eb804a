/*
 * Exercises the module's public entry points: the builder's checks and what it writes to
 * LendingCorePref, the intent it returns, and the push-message helpers. The init provider is
 * started before every test. pref reads the same stored values the builder writes, so the
 * assertions are made on storage rather than on the built object. The push test registers a
 * PendingIntent with the messaging service, builds a notification from a RemoteMessage and
 * inspects it through Robolectric's NotificationManager.
 */
package `in`.pelravex.lending.hybrid

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper

import androidx.test.core.app.ApplicationProvider

import com.google.firebase.messaging.RemoteMessage

import `in`.pelravex.lending.hybrid.app.LendingInitProvider
import `in`.pelravex.lending.hybrid.notification.PelraVexLendingMessagingImpl
import `in`.pelravex.lending.hybrid.notification.PelraVexLendingMessagingService
import `in`.pelravex.lending.hybrid.prefs.LendingCorePref
import `in`.pelravex.lending.hybrid.ui.screens.PelraVexHybridActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The module's entry as the app calls it: the builder that stores the journey's configuration, the
 * intent that opens the journey, and the push messages handed to it.
 */
@RunWith(RobolectricTestRunner::class)
class PelraVexLendingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Reads what the builder stored, so the tests check what a later journey would find.
     */
    private val pref = LendingCorePref(context)

    @Before
    fun startModule() {
        // Android creates the module's init provider when the process starts; Robolectric only on use.
        Robolectric.setupContentProvider(LendingInitProvider::class.java)
    }

    /**
     * Valid defaults for all three required values; each test overrides one of them to hit one
     * check.
     */
    private fun builder(apiKey: String = "key-1", customerId: String = "customer-1", token: String = "token-1") =
        PelraVexLending.Builder(context).setPelraVexApiKey(apiKey).setCustomerId(customerId).setUserToken(token)

    @Test
    fun `build refuses a missing api key, customer id or user token`() {
        // Each empty value is refused with its own message, and the api key is checked as well as
        // the customer id and token.
        assertEquals("Api Key cannot be empty", assertThrows(RuntimeException::class.java) { builder(apiKey = "").build() }.message)
        assertEquals("Customer ID cannot be empty", assertThrows(RuntimeException::class.java) { builder(customerId = "").build() }.message)
        assertEquals("User token cannot be empty", assertThrows(RuntimeException::class.java) { builder(token = "").build() }.message)
        // None of the refused builds left a user token stored.
        assertNull(pref.getUserToken())
    }

    @Test
    fun `build drops the stored journey when the customer or the api key changes`() {
        // A full configuration is stored, including the environment, transaction id and amount.
        builder().setLendingEnvironment("PROD").setCreditLineTransactionId("order-7").setCreditLineAmount(250f).build()
        pref.setActiveLoanId("loan-1")
        assertEquals("PROD", pref.getEnvironment())
        assertEquals(250f, pref.getCreditLineAmount())

        // another customer with the same key: the active loan is dropped, the rest is rewritten
        builder(customerId = "customer-2").build()
        // A changed customer drops the active loan set after the first build.
        assertNull(pref.getActiveLoanId())
        assertEquals("customer-2", pref.getLendingCustomerId())
        // Fields not set on this build are stored as their defaults: no transaction id, an amount
        // of zero and the UAT environment.
        assertNull(pref.getCreditLineTransactionId())
        assertEquals(0f, pref.getCreditLineAmount())
        assertEquals("UAT", pref.getEnvironment())

        // A new api key together with a new customer also leaves no active loan and stores the new
        // token.
        builder(apiKey = "key-2", customerId = "customer-3", token = "token-3").build()
        assertNull(pref.getActiveLoanId())
        assertEquals("token-3", pref.getUserToken())
        // Every build also stores 304 as the last SDK version and turns device connect on.
        assertEquals(304, pref.getSdkLastVersion())
        assertTrue(pref.isDeviceConnectEnabled())
    }

    @Test
    fun `the lending intent opens the journey screen of this app`() {
        val intent = builder().build().getLendingIntent(context)
        // The package is set to this app, so the intent resolves only to its own activity.
        assertEquals(context.packageName, intent.`package`)
        val resolved = context.packageManager.resolveActivity(intent, 0)
        assertEquals(PelraVexHybridActivity::class.java.name, resolved?.activityInfo?.name)
    }

    @Test
    fun `lending push messages are claimed and shown with the app's intent`() {
        // Only data carrying the forwardToLendingSDK flag is claimed; other pushes are left to the
        // app.
        assertTrue(PelraVexLendingMessagingService.forwardToPelraVexLendingSDK(mapOf("forwardToLendingSDK" to "true")))
        assertFalse(PelraVexLendingMessagingService.forwardToPelraVexLendingSDK(mapOf("type" to "catalogue")))

        // Registered before the message is built, so the notification uses this exact
        // PendingIntent as its content intent.
        val open = PendingIntent.getActivity(context, 2, Intent(context, PelraVexHybridActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        PelraVexLendingMessagingService.initLendingMessagingService(object : PelraVexLendingMessagingImpl {
            override fun getLendingIntent(): PendingIntent = open
        })
        val message = RemoteMessage.Builder("lending@fcm")
            .setData(mapOf("forwardToLendingSDK" to "true", "title" to "Credit line ready", "display_text" to "You can now pay with credit", "type" to "fcm-type-credit"))
            .build()
        PelraVexLendingMessagingService.buildLendingNotification(context, message)
        // Idles the main looper so that any posted notification work has run before the check.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Credit line ready", shadowOf(notification).contentTitle)
        assertEquals("You can now pay with credit", shadowOf(notification).contentText)
        assertSame(open, notification.contentIntent)
        // The notification is posted on the module's own channel.
        assertEquals("PelraVex Lending", notification.channelId)
    }
}
