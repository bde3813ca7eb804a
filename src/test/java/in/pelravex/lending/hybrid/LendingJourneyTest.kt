/*
 * Runs the journey activity under Robolectric against a local MockWebServer answered by
 * LendingBackend, recording each request. openSession builds the intent from the builder, sets the
 * activity up, grants location and presses the consent button. It then waits until navigation
 * reaches the session fragment and its WebView has loaded a URL. Tests drive the page through the
 * JavaScript interface registered on that WebView, or through the back button, and read the
 * finishing activity's result code and parcelable result. A test that opens several journeys must
 * destroy the controller and clear the requests between rounds.
 */
package `in`.pelravex.lending.hybrid

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.webkit.WebView

import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider

import `in`.pelravex.lending.hybrid.api.LendingServerSettings
import `in`.pelravex.lending.hybrid.app.LendingInitProvider
import `in`.pelravex.lending.hybrid.models.PelraVexJourneyResult
import `in`.pelravex.lending.hybrid.ui.screens.PelraVexHybridActivity
import `in`.pelravex.lending.hybrid.ui.screens.session.webhelper.SessionWebCallback

import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import stubs.lending.LendingBackend

/**
 * The journey screen opened by the module's intent: consent on the permission screen, the session
 * page, and the page's calls that end the journey with a result for the app.
 */
@RunWith(RobolectricTestRunner::class)
class LendingJourneyTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = LendingBackend()
    /**
     * Thread-safe list, because dispatch runs on the server's threads while the test reads it.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                return backend.dispatch(request)
            }
        }
    }
    /**
     * Set by openSession; activity reads through it, so openSession must run before activity or
     * destination() is used.
     */
    private lateinit var controller: ActivityController<PelraVexHybridActivity>

    @Before
    fun setUp() {
        // Android creates the module's init provider when the process starts; Robolectric only on use.
        Robolectric.setupContentProvider(LendingInitProvider::class.java)
        // Port 0 lets the system pick a free port; the base URL below is built from it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        LendingServerSettings.baseUrl = "http://127.0.0.1:${server.port}/"
    }

    @After
    fun tearDown() {
        // Reset so that a later test does not keep a URL for a stopped server.
        LendingServerSettings.baseUrl = null
        server.shutdown()
    }

    private val activity get() = controller.get()

    /**
     * Polls for up to 60 seconds, idling the main looper between checks. The timeout message gives
     * the current destination, the request paths and the latest toast, to show where the journey
     * stopped.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (at ${destination()}, calls ${requests.map { it.path }}, toast ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The id of the destination currently shown in the activity's nav host, or null when there is
     * none.
     */
    private fun destination() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /** Opens the journey, consents with location access, and waits for the session page. */
    private fun openSession(): WebView {
        val intent = PelraVexLending.Builder(context).setPelraVexApiKey("key-1").setCustomerId("customer-1")
            .setUserToken("token-1").build().getLendingIntent(context)
        controller = Robolectric.buildActivity(PelraVexHybridActivity::class.java, intent).setup()
        // The journey always starts on the permission screen.
        assertEquals(R.id.permissionFragment, destination())

        // Granted before the click, so the button finds location access already given.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.findViewById<android.view.View>(R.id.grantAccessButton)!!.performClick()
        // Both conditions are needed: reaching the fragment comes before its WebView has loaded
        // the session URL.
        waitFor("the session page") {
            destination() == R.id.sessionFragment &&
                shadowOf(activity.findViewById<WebView>(R.id.sessionWebView)!!).lastLoadedUrl != null
        }
        return activity.findViewById(R.id.sessionWebView)!!
    }

    private fun journeyResult(): PelraVexJourneyResult {
        // Valid only once the activity is finishing. It expects result code 100 and reads the
        // result from the pelravex_result extra.
        assertTrue(activity.isFinishing)
        assertEquals(100, shadowOf(activity as Activity).resultCode)
        return shadowOf(activity as Activity).resultIntent.getParcelableExtra("pelravex_result")!!
    }

    @Test
    fun `consent is logged before the session page of the customer opens`() {
        val webView = openSession()

        // The consent log is sent first, and only then is the session opened.
        assertEquals(listOf("/v1/user/legal/logs", "/v1/client/session"), requests.map { it.path })
        val consent = requests[0].body.readUtf8()
        // The logged body carries the consent text from the app's string resources.
        assertTrue(consent, consent.contains(context.getString(R.string.pelravex_consent_text)))
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith("http://127.0.0.1:${server.port}/session/"))
    }

    @Test
    fun `the page's completion, exit and wait end the journey with their codes`() {
        // Each page status maps to its result code: completion to MW200, exit to MW500 and wait to
        // MW400.
        for ((status, code) in listOf("APPLICATION_COMPLETED" to "MW200", "EXIT" to "MW500", "WAIT" to "MW400")) {
            val webView = openSession()
            // Calls the bridge the page's JavaScript would call, looked up by the name it was
            // registered under.
            val bridge = shadowOf(webView).getJavascriptInterface("PelravexWebViewInterface") as SessionWebCallback
            bridge.pelraVexCallback(status, "")
            assertEquals(status, code, journeyResult().resultCode)
            // Destroyed and cleared so that the next round opens a fresh activity and counts only
            // its own requests.
            controller.destroy()
            requests.clear()
        }
    }

    @Test
    fun `a credit-line payment ends the journey with its transaction id, a back press without one as a user exit`() {
        var webView = openSession()
        (shadowOf(webView).getJavascriptInterface("PelravexWebViewInterface") as SessionWebCallback)
            .pelraVexCallback("PAYMENT_SUCCESSFULL", "txn-42")
        // Unlike the statuses above, the payment result is waited for, so this waits until the
        // activity is finishing before reading it.
        waitFor("the payment result") { activity.isFinishing }
        assertEquals(PelraVexJourneyResult("CL200", "", "txn-42"), journeyResult())
        controller.destroy()

        webView = openSession()
        // A back press with no payment ends as MW500 with "User exit" in the third field.
        activity.onBackPressed()
        assertEquals(PelraVexJourneyResult("MW500", "", "User exit"), journeyResult())
    }
}
