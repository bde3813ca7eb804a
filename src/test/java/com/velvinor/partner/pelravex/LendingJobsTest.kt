/*
 * Drives the app under Robolectric through AppDriver while a LendingBackend server answers the
 * lending module; its address goes into LendingServerSettings.baseUrl before the driver is
 * created. A journey is reached through openFromHome, which clicks the home banner's button and
 * the details screen's start button, then through nextJourney, which catches the intent the app
 * started and launches the activity it resolves to. consent grants location and waits for the
 * session page. bridge then reaches the JavaScript interface the activity registered, so tests can
 * make the calls the page's script would, and page fetches a loaded URL to check what the server
 * returned.
 */
package com.velvinor.partner.pelravex

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.RemoteMessage
import com.velvinor.partner.AppDriver
import com.velvinor.partner.children
import com.velvinor.partner.domain.userId
import com.velvinor.partner.fcm.FirebaseMessageService
import com.velvinor.partner.home.HomeFragment
import com.velvinor.partner.home.MainActivity
import com.velvinor.partner.home.adapter.HomeItemsAdapter
import com.velvinor.partner.home.model.HomePelraVexItem
import com.velvinor.partner.pelravex.ui.PelraVexView
import `in`.pelravex.lending.hybrid.R as LendingR
import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult
import `in`.pelravex.lending.hybrid.ui.screens.PelraVexHybridActivity
import `in`.pelravex.lending.hybrid.ui.screens.session.webhelper.SessionWebCallback
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.lending.LendingBackend

/**
 * The lending journey as the app opens it: from the home banner through the details screen, its
 * permission screen and the session page of the lending stand-in, its menu, its result, and a
 * lending push message.
 */
@RunWith(RobolectricTestRunner::class)
class LendingJobsTest {

    /**
     * A new server per test, since JUnit creates a fresh instance for each test method.
     */
    private val lending = LendingBackend()
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        LendingServerSettings.baseUrl = lending.start()
        driver = AppDriver()
    }

    @After
    fun tearDown() {
        driver.close()
        // Cleared after the driver closes, so no later test inherits the address of the server
        // stopped on the next line.
        LendingServerSettings.baseUrl = null
        lending.stop()
    }

    /** The implicit intent of the lending module, resolved as the platform does, launched. */
    private fun nextJourney(): Pair<Intent, PelraVexHybridActivity> {
        var started: Intent? = null
        driver.waitFor("the lending journey") { started = shadowOf(driver.app).nextStartedActivity; started != null }
        // The started intent names no class, so it is resolved with the package manager and copied
        // with the resolved package and class set. The original intent is returned too, so
        // receiveResult can match it later.
        val target = driver.app.packageManager.resolveActivity(started!!, 0)!!.activityInfo
        return started!! to driver.launch(Intent(started).setClassName(target.packageName, target.name)) as PelraVexHybridActivity
    }

    /**
     * Depth first, with the view itself before each child's subtree.
     */
    private fun View.descendants(): List<View> = listOf(this) + ((this as? ViewGroup)?.children()?.flatMap { it.descendants() } ?: emptyList())

    /** Home: the lending banner's apply button, then the details screen's start button. */
    private fun openFromHome(main: MainActivity = driver.openMain()): Pair<Intent, PelraVexHybridActivity> {
        val list = driver.fragment<HomeFragment>(main).binding.homeList
        var apply: View? = null
        driver.waitFor("the lending banner") {
            // indexOfFirst gives -1 while the banner is not in the list; scrolling is then skipped
            // and the holder lookup gives null, so the wait goes on. Scrolling to the row first
            // matters because findViewHolderForAdapterPosition finds only rows that have been laid
            // out.
            val position = (list.adapter as HomeItemsAdapter).items.orEmpty().indexOfFirst { it is HomePelraVexItem }
            if (position >= 0) list.scrollToPosition(position)
            apply = list.findViewHolderForAdapterPosition(position)?.itemView?.descendants()
                ?.filterIsInstance<PelraVexView>()?.firstOrNull()?.findViewById(com.ocd.salesbee.R.id.button)
            apply != null
        }
        apply!!.performClick()
        driver.fragment<PelraVexDetailsFragment>(main).binding.startPelravexButton.performClick()
        return nextJourney()
    }

    /** Consents on the permission screen with location access; returns the session page's web view. */
    private fun consent(journey: PelraVexHybridActivity): WebView {
        // Granted in the shadow application before the click, so the journey's permission check
        // finds location already allowed.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        journey.findViewById<View>(LendingR.id.grantAccessButton).performClick()
        var webView: WebView? = null
        driver.waitFor("the session page") {
            webView = journey.findViewById(LendingR.id.sessionWebView)
            // Done once the web view exists and has loaded a URL; that last loaded URL is the
            // session page.
            webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return webView!!
    }

    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("PelravexWebViewInterface") as SessionWebCallback

    /**
     * Fetches a URL with OkHttp on driver.io and returns its body text; body!! throws if the
     * response has none.
     */
    private fun page(url: String) = driver.io { OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() } }

    @Test
    fun applyingFromHomeOpensTheJourneyAndItsSessionPage() {
        val (_, journey) = openFromHome()

        // refusing location keeps the permission screen and says why
        journey.findViewById<View>(LendingR.id.grantAccessButton).performClick()
        // Answers the permission request the click made with every permission denied.
        val request = shadowOf(journey).lastRequestedPermission
        journey.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val required = journey.getString(LendingR.string.pelravex_location_required)
        driver.waitFor("the location message") {
            journey.window.decorView.descendants().any { it is TextView && it.text.toString() == required }
        }
        assertTrue(journey.findViewById<View>(LendingR.id.grantAccessButton).isShown)

        val url = shadowOf(consent(journey)).lastLoadedUrl
        assertTrue(url, url.startsWith("${lending.baseUrl}session/"))
        // The customer the session page should name is the first userId from app settings.
        val customer = driver.io { driver.component.appSettings().userId.first() }
        val shown = page(url)
        assertTrue(shown, shown.contains("Customer $customer") && shown.contains("Consent: given"))
    }

    @Test
    fun theJourneyMenuOpensItsProfileAndFaqAndGoesBackToTheSession() {
        val (_, journey) = openFromHome()
        val webView = consent(journey)
        val session = shadowOf(webView).lastLoadedUrl
        val menu = journey.findViewById<Toolbar>(LendingR.id.toolbar).menu
        // Waits until the toolbar menu has been inflated; the profile item stays hidden until the
        // page asks for it.
        driver.waitFor("the journey menu") { menu.findItem(LendingR.id.menuProfile) != null }
        assertFalse(menu.findItem(LendingR.id.menuProfile).isVisible)

        // Calling SHOW_PROFILE_ICON through the bridge makes the page's own call, which shows both
        // the profile and FAQ items.
        webView.bridge().pelraVexCallback("SHOW_PROFILE_ICON", "")
        assertTrue(menu.findItem(LendingR.id.menuProfile).isVisible && menu.findItem(LendingR.id.menuFaq).isVisible)

        menu.performIdentifierAction(LendingR.id.menuProfile, 0)
        assertEquals("${lending.baseUrl}profile", shadowOf(webView).lastLoadedUrl)
        assertTrue(page(shadowOf(webView).lastLoadedUrl).contains("profile"))
        // the up arrow brings the session page back, and the journey stays open
        journey.findViewById<Toolbar>(LendingR.id.toolbar).children().first { it.contentDescription != null }.performClick()
        assertEquals(session, shadowOf(webView).lastLoadedUrl)
        assertFalse(journey.isFinishing)
        menu.performIdentifierAction(LendingR.id.menuFaq, 0)
        assertEquals("${lending.baseUrl}faq", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun theJourneyResultIsHandedBackToTheApp() {
        val main = driver.openMain()
        // The intent is kept because main's result is delivered with it further down.
        val (intent, journey) = openFromHome(main)
        consent(journey).bridge().pelraVexCallback("APPLICATION_COMPLETED", "")

        driver.waitFor("the journey to end") { journey.isFinishing }
        assertEquals(100, shadowOf(journey).resultCode)
        val result = shadowOf(journey).resultIntent
        assertEquals("MW200", result.getParcelableExtra<PelraVexJourneyResult>("pelravex_result")!!.resultCode)
        // The PelraVexViewModel scoped to main. Its banner update is still null before the result
        // arrives, and turns true only after receiveResult hands the journey's result back with
        // the original intent.
        val details = ViewModelProvider(main)[PelraVexViewModel::class.java]
        assertEquals(null, details._updateBanner.value)
        shadowOf(main).receiveResult(intent, 100, result)
        driver.waitFor("the banner update") { details._updateBanner.value == true }
    }

    @Test
    fun aLendingPushMessageOpensTheJourney() {
        val main = driver.openMain()
        val manager = driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The data map marks the message for the lending module and carries the title and text the
        // notification must show.
        val message = RemoteMessage.Builder("lending@fcm").setData(mapOf("forwardToLendingSDK" to "true",
            "title" to "Credit line ready", "display_text" to "Continue your application", "type" to "fcm-type-credit")).build()
        val service = Robolectric.setupService(FirebaseMessageService::class.java)

        // before the journey was ever opened the app holds no lending session: the message is dropped
        service.onMessageReceived(message)
        // Waits for the service's job to finish, so the empty notification list is checked only
        // after the message has been handled.
        driver.waitFor("the message handled") { service.serviceJob?.isCompleted == true }
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        val (_, first) = openFromHome(main)
        // Opening and leaving the journey once gives the app a lending session; the same message
        // is then shown as exactly one notification.
        first.onBackPressedDispatcher.onBackPressed()
        driver.waitFor("the journey closed") { first.isDestroyed }
        service.onMessageReceived(message)
        var shown: Notification? = null
        driver.waitFor("the lending notification") { shown = shadowOf(manager).allNotifications.singleOrNull(); shown != null }
        assertEquals("Credit line ready", shadowOf(shown).contentTitle)
        assertEquals("Continue your application", shadowOf(shown).contentText)

        // Sending the notification's content intent starts the journey again, which nextJourney
        // picks up; it opens at the permission screen.
        shown!!.contentIntent.send()
        val (_, journey) = nextJourney()
        assertTrue(journey.findViewById<View>(LendingR.id.grantAccessButton).isShown)
    }
}
